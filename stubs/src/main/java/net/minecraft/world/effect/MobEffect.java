package net.minecraft.world.effect;
// Stand-in for Minecraft (stubs/): a kind of status effect (speed, poison, ...).

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private String descriptionId;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);

            if (key == null) {
                // The game gives and keeps "effect.unregistered_sadface" here; this stub returns
                // another text and does not cache it.
                return "effect.unregistered";
            }

            descriptionId = "effect." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }

        return descriptionId;
    }

    public Component m_19482_() {
        return Component.m_237115_(getDescriptionId());
    }

    @Override
    public String toString() {
        return getDescriptionId();
    }
}

package net.minecraft.client.resources.sounds;
// Stand-in for Minecraft (stubs/): a sound to play once, with its volume and pitch.

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;

    public SimpleSoundInstance(ResourceLocation location, float volume, float pitch) {
        // Volume and pitch are dropped, unlike the game, which plays the sound with them.
        this.location = location;
    }

    public static SimpleSoundInstance m_263171_(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound.getLocation(), 0.25F, pitch);
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }
}

package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): the settings of a custom registry made through NewRegistryEvent.

import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private ResourceLocation name;
    private ResourceLocation defaultKey;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        this.name = name;
        return this;
    }

    /**
     * No effect in this stub; Forge records it.
     */
    public RegistryBuilder<T> allowModification() {
        return this;
    }

    public IForgeRegistry<T> create() {
        if (name == null) {
            throw new IllegalStateException("A registry needs a name");
        }
        return new ForgeRegistry<>(name, defaultKey);
    }
}

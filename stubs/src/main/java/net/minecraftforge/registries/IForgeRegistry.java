package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): a registry of named entries (name <-> entry both ways).

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Set;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();

    void register(ResourceLocation key, V value);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}

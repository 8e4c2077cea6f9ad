package net.minecraft.resources;
// Stand-in for Minecraft (stubs/): a typed key (registry name + entry id); keys are interned, so == works like in the game.

import net.minecraft.core.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return create(registryKey.location, location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation registryName) {
        return create(new ResourceLocation("minecraft", "root"), registryName);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> create(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + ":" + location, k -> new ResourceKey<>(registryName, location));
    }

    public ResourceLocation m_135782_() {
        return location;
    }

    public ResourceLocation location() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}

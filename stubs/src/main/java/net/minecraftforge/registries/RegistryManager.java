package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): every registry by name (the game's ones from ForgeRegistries, and the
// custom ones made through NewRegistryEvent), so the host can post RegisterEvent for each and
// DeferredRegister.create(name, modid) can find them.

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryManager {
    private static final Map<ResourceLocation, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static synchronized Collection<IForgeRegistry<?>> getAll() {
        ForgeRegistries.init();
        return Collections.unmodifiableCollection(new java.util.ArrayList<>(REGISTRIES.values()));
    }

    static synchronized <V> IForgeRegistry<V> add(IForgeRegistry<V> registry) {
        REGISTRIES.put(registry.getRegistryName(), registry);
        return registry;
    }

    static <V> IForgeRegistry<V> make(String name, String defaultKey) {
        return add(new ForgeRegistry<>(new ResourceLocation(name), defaultKey == null ? null : new ResourceLocation(defaultKey)));
    }
}

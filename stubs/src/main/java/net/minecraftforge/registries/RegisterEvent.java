package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): posted on the mod bus once per registry; deferred registers add their entries then.

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * Forge's event also has register methods for adding entries; this stub only exposes the registry
 * key and registry.
 */
public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final IForgeRegistry<?> forgeRegistry;

    public RegisterEvent(IForgeRegistry<?> forgeRegistry) {
        this(forgeRegistry.getRegistryName(), forgeRegistry);
    }

    public RegisterEvent(ResourceLocation registryName, IForgeRegistry<?> forgeRegistry) {
        this(ResourceKey.m_135788_(registryName), forgeRegistry);
    }

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, IForgeRegistry<?> forgeRegistry) {
        this.registryKey = registryKey;
        this.forgeRegistry = forgeRegistry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> getForgeRegistry() {
        return (IForgeRegistry<T>) forgeRegistry;
    }
}

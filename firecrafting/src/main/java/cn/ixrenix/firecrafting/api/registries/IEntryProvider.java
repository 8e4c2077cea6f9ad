/*
 * Gives registry entries a name; getName reads one part of the registry name.
 */
package cn.ixrenix.firecrafting.api.registries;

import net.minecraft.resources.ResourceLocation;

public interface IEntryProvider {
    ResourceLocation getRegistryName();

    default String getName() {
        return getRegistryName().m_135815_();
    }
}

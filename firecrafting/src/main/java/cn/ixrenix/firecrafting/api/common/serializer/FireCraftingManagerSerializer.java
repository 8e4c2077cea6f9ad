/*
 * Pairs NBT conversion of a fire crafting manager of type T with a registry name found by looking
 * this serializer up in its own registry.
 */
package cn.ixrenix.firecrafting.api.common.serializer;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;

import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public interface FireCraftingManagerSerializer<T extends IFireCraftingManager> extends IFireCraftingManagerSerializer<T> {

    Tag toNBT(T manager);

    T fromNBT(Tag nbt);

    @Override
    default ResourceLocation getRegistryName() {
        // The key is whatever this instance was registered under in
        // FIRE_CRAFTING_MANAGER_SERIALIZER.
        return FireCraftingRegistries.FIRE_CRAFTING_MANAGER_SERIALIZER.getKey(this);
    }
}

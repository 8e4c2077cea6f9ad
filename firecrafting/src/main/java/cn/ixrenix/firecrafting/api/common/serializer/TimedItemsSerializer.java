/*
 * Converts timed items of type T to and from an NBT Tag, and names each serializer by its own
 * registry key.
 */
package cn.ixrenix.firecrafting.api.common.serializer;

import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;

import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public interface TimedItemsSerializer<T extends ITimedItems> extends ITimedItemsSerializer<T> {
    Tag toNBT(T items);

    T fromNBT(Tag nbt);

    @Override
    default ResourceLocation getRegistryName() {
        // The key depends on this instance being registered in TIMED_ITEMS_SERIALIZERS.
        return FireCraftingRegistries.TIMED_ITEMS_SERIALIZERS.getKey(this);
    }
}

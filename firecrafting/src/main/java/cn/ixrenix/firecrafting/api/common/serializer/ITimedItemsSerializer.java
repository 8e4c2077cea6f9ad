/*
 * Converts a timed item cache to and from an NBT tag. Its registry name is the key that the timed
 * items serializer registry holds for this instance.
 */
package cn.ixrenix.firecrafting.api.common.serializer;

import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.api.registries.IEntryProvider;

import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public interface ITimedItemsSerializer<T extends ITimedItems> extends IEntryProvider {
    /**
     * 序列化
     *
     * @return nbt
     */
    Tag toNBT(T timedItems);

    /**
     * 反序列化
     *
     * @param tag 略
     * @return {@link ITimedItems}
     */
    T fromNBT(Tag tag);

    /**
     * The key is looked up again on every call, so getName also repeats the lookup.
     */
    @Override
    default ResourceLocation getRegistryName() {
        return FireCraftingRegistries.TIMED_ITEMS_SERIALIZERS.getKey(this);
    }
}

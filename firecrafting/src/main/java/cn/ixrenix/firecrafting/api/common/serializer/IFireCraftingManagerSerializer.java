/*
 * Converts a fire crafting manager to and from an NBT tag. Its registry name is the key that the
 * manager serializer registry holds for this serializer instance.
 */
package cn.ixrenix.firecrafting.api.common.serializer;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.api.registries.IEntryProvider;

import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public interface IFireCraftingManagerSerializer<T extends IFireCraftingManager> extends IEntryProvider {
    /**
     * 序列化
     *
     * @param manager 管理器
     * @return nbt
     */
    Tag toNBT(T manager);

    /**
     * 反序列化
     *
     * @param tag 略
     * @return 管理器
     */
    T fromNBT(Tag tag);

    /**
     * The key is looked up again on every call and is not cached.
     */
    @Override
    default ResourceLocation getRegistryName() {
        return FireCraftingRegistries.FIRE_CRAFTING_MANAGER_SERIALIZER.getKey(this);
    }
}

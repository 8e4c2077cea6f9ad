/*
 * Fire crafting manager for catalyst mode. A recipe is only tried when the newest item burned at
 * the position is a catalyst. That catalyst is left out of the list handed to the base matcher,
 * and its index is passed on to the recipe's task. Saving and loading reuse the base NBT format.
 */
package cn.ixrenix.firecrafting.common.crafting.craftingmanager;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

/**
 * 催化剂模式：最后烧掉的是催化剂时才尝试配方，催化剂不算原料，它的朝向决定产物去哪边
 */
public class CatalystCraftingManager extends FireCraftingManager {
    @Override
    public IFireRecipe matchRecipe(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        ITimedItems timedItems = getTimedItems(pos);

        // The catalyst may have been dropped when the list was full, so the last item is checked too.
        if (timedItems == null || !timedItems.isLatest() || items.isEmpty() || !(items.get(items.size() - 1).m_41720_() instanceof Catalyst)) {
            return null;
        }

        // Example: for items [A, B, C] where C is a catalyst, the base matcher sees only [A, B].
        // So a recipe that lists the catalyst as an ingredient never matches here.
        return super.matchRecipe(items.subList(0, items.size() - 1), pos, world);
    }

    @Override
    public void addTask(IFireRecipe recipe, List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // Here items still holds the catalyst at its last index, so the recipe receives the full
        // list along with the catalyst's position in it.
        addTask(recipe.getWorldTask(items, pos, world, items.size() - 1), pos);
    }

    @Override
    public IFireCraftingManagerSerializer<?> getSerialize() {
        return FireCraftingSerializers.CATALYST_CRAFTING_MANAGER.get();
    }

    public static class Serializer implements IFireCraftingManagerSerializer<CatalystCraftingManager> {
        @Override
        public Tag toNBT(CatalystCraftingManager manager) {
            return manager.save();
        }

        @Override
        public CatalystCraftingManager fromNBT(Tag tag) {
            CatalystCraftingManager manager = new CatalystCraftingManager();
            manager.load(tag);
            return manager;
        }
    }
}

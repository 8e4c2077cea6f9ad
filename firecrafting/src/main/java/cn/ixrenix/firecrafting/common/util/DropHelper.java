/*
 * Spawns an item entity at a block's center, tags it, and lets the caller adjust it before it
 * enters the world.
 */
package cn.ixrenix.firecrafting.common.util;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class DropHelper {
    /**
     * 在方块中心生成物品实体。带"fire_crafting"标记，烧掉时不会再被当作原料
     */
    public static void dropItemStack(ServerLevel world, BlockPos pos, ItemStack stack, Consumer<ItemEntity> custom) {
        ItemEntity entity = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
        entity.m_20049_("fire_crafting");
        // custom runs before the entity is added, so its changes are in place from the entity's
        // first tick.
        custom.accept(entity);
        world.m_7967_(entity);
    }
}

/*
 * Feeds item entities that leave a level into fire crafting when m_5776_ is false. The entity must
 * be an ItemEntity with f_146810_ set and no "fire_crafting" entry in m_19880_(), and a fire block
 * must sit at its position or at one of three neighbours. Its stack is then added to the
 * FireCraftingSavedData manager at that fire and matched against recipes, a task is queued on a
 * match, and the data is flagged through m_77762_.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "firecrafting")
public class ItemBurnedEvent {
    @SubscribeEvent
    public static void itemBurnedEvent(EntityLeaveWorldEvent event) {
        Entity entity = event.getEntity();
        Level world = event.getWorld();
        if (world.m_5776_()) {
            return;
        }

        //只处理已被移除且未带标记的物品实体
        if (!(entity instanceof ItemEntity itemEntity) || !itemEntity.f_146810_ || itemEntity.m_19880_().contains("fire_crafting")) {
            return;
        }

        BlockPos pos = itemEntity.m_142538_();
        Vec3 position = itemEntity.m_20182_();
        double x = position.m_7096_();
        double z = position.m_7094_();
        boolean fire = false;
        // 根据坐标小数部分决定偏移方向
        int xs = x - (x < 0 ? -Math.round(-x) : Math.round(x)) > 0 ? -1 : 1;
        int zs = z - (z < 0 ? -Math.round(-z) : Math.round(z)) > 0 ? -1 : 1;
        // 原位置及三个偏移后的位置
        BlockPos[] poss = {pos, pos.m_142385_(xs), pos.m_142383_(zs), pos.m_142082_(xs, 0, zs)};
        // Positions are checked in array order and the loop stops at the first fire, so the
        // entity's own block wins over its neighbours, and pos becomes the fire's position, which
        // is used as the crafting key.
        for (BlockPos checkPos : poss) {
            BlockState state = world.m_8055_(checkPos);
            if (state.m_60734_() instanceof BaseFireBlock) {
                pos = checkPos;
                fire = true;
                break;
            }
        }

        if (!fire) {
            return;
        }

        ServerLevel level = (ServerLevel) world;
        FireCraftingSavedData data = FireCraftingSavedData.getInstance(level);
        IFireCraftingManager manager = data.getManager();
        manager.addItem(pos, itemEntity.m_32055_());
        List<ItemStack> items = manager.getTimedItems(pos).getItems();
        IFireRecipe recipe = manager.matchRecipe(items, pos, level);

        if (recipe != null) {
            manager.addTask(recipe, items, pos, level);
        }

        data.m_77762_();
    }
}

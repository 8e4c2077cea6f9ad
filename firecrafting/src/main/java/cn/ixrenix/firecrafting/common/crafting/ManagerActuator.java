/*
 * Advances one world's fire crafting manager by one tick. Every timed-items entry is ticked and
 * dropped once it is overtime. Then every task is performed and removed once it is completed or
 * timed out, and the level data is marked changed if anything happened.
 */
package cn.ixrenix.firecrafting.common.crafting;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * 每tick推进一个世界的管理器：物品计时并清掉超时的，执行任务并移除完成或超时的
 */
public class ManagerActuator {
    public void tick(ServerLevel world) {
        // The data is looked up every tick, so a reloaded level data is picked up at once.
        FireCraftingSavedData data = FireCraftingSavedData.getInstance(world);
        IFireCraftingManager manager = data.getManager();
        boolean changed = false;

        // The loop iterates over a copy because removeTimedItems edits the map during the loop.
        // Any entry at all sets changed, since each one is ticked.
        for (Map.Entry<BlockPos, ITimedItems> entry : new ArrayList<>(manager.getTimedItems().entrySet())) {
            entry.getValue().tick();
            changed = true;

            if (entry.getValue().isOvertime()) {
                manager.removeTimedItems(entry.getKey());
            }
        }

        // The index only advances when nothing was removed, so the task that shifts into slot i
        // after a removal is not skipped.
        for (int i = 0; i < manager.getTasks().size(); ) {
            IWorldCraftingTask task = manager.getTasks().get(i);

            if (manager.performTask(task) != IWorldCraftingTask.TickResult.UNCHANGED) {
                changed = true;
            }

            // isTimeout counts the fire's absence, so it is asked once per tick.
            if (task.isCompleted() || task.isTimeout()) {
                manager.removeTask(i);
                changed = true;
            } else {
                i++;
            }
        }

        if (changed) {
            data.m_77762_();
        }
    }
}

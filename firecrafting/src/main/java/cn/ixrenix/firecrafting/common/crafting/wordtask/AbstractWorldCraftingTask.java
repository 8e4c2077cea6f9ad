package cn.ixrenix.firecrafting.common.crafting.wordtask;

import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.common.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.BaseFireBlock;

/**
 * 世界任务的共同部分：位置、世界、朝向（-1为无）、完成标记和无火保护
 */
public abstract class AbstractWorldCraftingTask implements IWorldCraftingTask {
    private final BlockPos pos;
    private final ServerLevel world;
    /**
     * -1, or any value outside 0 to 5, means no facing; subclasses check that range.
     */
    private final int orientation;
    private boolean completed;
    //火焰消失后经过的tick
    private int fireGone;

    public AbstractWorldCraftingTask(BlockPos pos, ServerLevel world, int orientation) {
        this.pos = pos;
        this.world = world;
        this.orientation = orientation;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ServerLevel getWorld() {
        return world;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Counts one tick per call (the actuator asks once a tick): true once the fire at the task's
     * position has been gone for more than Config.WORLD_MAX_FIRE_PROTECTION ticks. An unloaded
     * position is not counted.
     */
    @Override
    public boolean isTimeout() {
        if (world.m_8055_(pos).m_60734_() instanceof BaseFireBlock) {
            // Any fire at the position resets the count, so the protection period starts over
            // whenever the fire is relit.
            fireGone = 0;
        } else if (!checkPosIllegal(pos)) {
            fireGone++;
        }

        // The comparison is strict. With a limit of 20, the 21st counted tick without fire times
        // out.
        return fireGone > Config.WORLD_MAX_FIRE_PROTECTION.get();
    }

    /**
     * 未加载的位置不能操作
     */
    protected boolean checkPosIllegal(BlockPos pos) {
        return !world.m_46749_(pos);
    }
}

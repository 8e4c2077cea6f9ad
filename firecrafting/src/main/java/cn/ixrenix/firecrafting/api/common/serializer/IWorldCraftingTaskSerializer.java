package cn.ixrenix.firecrafting.api.common.serializer;

import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.api.registries.IEntryProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Saves and restores a task. The helpers below keep the world and position under fixed keys
 * "world" and "pos".
 */
public interface IWorldCraftingTaskSerializer<T extends IWorldCraftingTask> extends IEntryProvider {
    /**
     * 序列化
     *
     * @param task 任务
     * @return nbt
     */
    Tag toNBT(T task);

    /**
     * 反序列化
     *
     * @param nbt 略
     * @return 任务
     */
    T fromNBT(Tag nbt);

    @Override
    default ResourceLocation getRegistryName() {
        return FireCraftingRegistries.WORLD_CRAFTING_TASK_SERIALIZER.getKey(this);
    }

    /**
     * 写入世界
     *
     * @param nbt   要写入的tag
     * @param world 要写入的世界
     */
    default void writeWorld(CompoundTag nbt, ServerLevel world) {
        // Stores the level as a string that readWorld parses back into a ResourceLocation.
        nbt.m_128359_("world", world.m_46472_().m_135782_().toString());
    }

    /**
     * 从任务nbt中获取并重建世界
     *
     * @param nbt 任务nbt
     * @return 复原的世界
     */
    default ServerLevel readWorld(CompoundTag nbt) {
        // Needs a running server from ServerLifecycleHooks. The "world" entry must hold a string
        // written by writeWorld.
        return ServerLifecycleHooks.getCurrentServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(nbt.m_128461_("world"))));
    }

    /**
     * 写入位置
     *
     * @param nbt 写入的tag
     * @param pos 要写入的坐标
     */
    default void writePos(CompoundTag nbt, BlockPos pos) {
        // Stored as three ints in x, y, z order; readPos depends on this order.
        nbt.m_128385_("pos", new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
    }

    /**
     * 重建坐标
     *
     * @param nbt 包含坐标的tag
     * @return 复原的坐标
     */
    default BlockPos readPos(CompoundTag nbt) {
        // The tag must hold a "pos" array of at least three ints as writePos stores them.
        int[] posNBT = nbt.m_128465_("pos");
        return new BlockPos(posNBT[0], posNBT[1], posNBT[2]);
    }
}

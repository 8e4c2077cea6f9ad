/*
 * Converts world crafting tasks to and from NBT, with paired helpers that store a task's level
 * under "world" and its block position under "pos" in one CompoundTag.
 */
package cn.ixrenix.firecrafting.api.common.serializer;

import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public interface WorldCraftingTaskSerializer<T extends IWorldCraftingTask> extends IWorldCraftingTaskSerializer<T> {

    Tag toNBT(T task);

    T fromNBT(Tag nbt);

    @Override
    default ResourceLocation getRegistryName() {
        return FireCraftingRegistries.WORLD_CRAFTING_TASK_SERIALIZER.getKey(this);
    }

    default void writeWorld(CompoundTag nbt, Level world) {
        // Stores the level's key location as a string so readWorld can rebuild a ResourceLocation
        // from it.
        nbt.m_128359_("world", world.m_46472_().m_135782_().toString());
    }

    default ServerLevel readWorld(CompoundTag nbt) {
        // Turns the stored string back into a ResourceKey and resolves it on the server from
        // ServerLifecycleHooks, so a server must be running.
        return ServerLifecycleHooks.getCurrentServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(nbt.m_128461_("world"))));
    }

    default void writePos(CompoundTag nbt, BlockPos pos) {
        // Coordinates must sit in the order readPos passes them to the BlockPos constructor.
        nbt.m_128385_("pos", new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
    }

    default BlockPos readPos(CompoundTag nbt) {
        // An array shorter than three ints makes the indexing below throw
        // ArrayIndexOutOfBoundsException.
        int[] posNBT = nbt.m_128465_("pos");
        return new BlockPos(posNBT[0], posNBT[1], posNBT[2]);
    }
}

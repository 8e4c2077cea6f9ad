/*
 * A world task that places a list of blocks at offsets from the task's position, all in one tick.
 * tick first checks every target and returns UNCHANGED while any is unloaded. Once all are loaded
 * it sets each block's default state and marks the task done. The nested Serializer saves each
 * offset with its block id, plus the task's world and position, and rebuilds the task from them.
 */
package cn.ixrenix.firecrafting.common.crafting.wordtask;

import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import com.ibm.icu.impl.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 在火焰位置加偏移处放置方块的世界任务
 */
public class BlockWorldTask extends AbstractWorldCraftingTask {
    /**
     * Offsets relative to getPos, each paired with the block to place; a later entry with the same
     * offset overwrites an earlier one.
     */
    private final List<Pair<BlockPos, Block>> blocks;

    /**
     * Orientation is fixed at -1: blocks go to their offsets whatever the catalyst says.
     */
    public BlockWorldTask(BlockPos pos, ServerLevel world, List<Pair<BlockPos, Block>> blocks) {
        super(pos, world, -1);
        this.blocks = blocks;
    }

    @Override
    public TickResult tick() {
        // All or nothing: while any target is not loaded, nothing is placed.
        for (Pair<BlockPos, Block> pair : blocks) {
            if (checkPosIllegal(target(pair.first))) {
                return TickResult.UNCHANGED;
            }
        }

        for (Pair<BlockPos, Block> pair : blocks) {
            // Blocks are placed in list order, each with its default state.
            getWorld().m_46597_(target(pair.first), pair.second.m_49966_());
        }

        // Completion is set only here, so a task whose targets stay unloaded stays incomplete and
        // keeps returning UNCHANGED.
        setCompleted(true);
        return TickResult.DONE;
    }

    private BlockPos target(BlockPos offset) {
        // Adds the offset to the task position: position (10, 64, 10) with offset (0, 1, -2) gives
        // (10, 65, 8).
        return getPos().m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
    }

    public List<Pair<BlockPos, Block>> getBlocks() {
        return blocks;
    }

    @Override
    public IWorldCraftingTaskSerializer<?> getSerializer() {
        return FireCraftingSerializers.BLOCK_WORLD_TASK.get();
    }

    public static class Serializer implements IWorldCraftingTaskSerializer<BlockWorldTask> {
        @Override
        public Tag toNBT(BlockWorldTask blockWorldTask) {
            CompoundTag root = new CompoundTag();
            ListTag blocks = new ListTag();

            // Each entry holds its offset under "pos" and the block id under "block".
            for (Pair<BlockPos, Block> pair : blockWorldTask.getBlocks()) {
                CompoundTag entry = new CompoundTag();
                // writePos serves both the entry offsets and the root position, and readPos
                // reverses it on either tag.
                writePos(entry, pair.first);
                entry.m_128359_("block", ForgeRegistries.BLOCKS.getKey(pair.second).toString());
                blocks.add(entry);
            }

            root.m_128365_("blocks", blocks);
            // World and task position sit on the root beside the "blocks" list.
            writeWorld(root, blockWorldTask.getWorld());
            writePos(root, blockWorldTask.getPos());
            return root;
        }

        @Override
        public BlockWorldTask fromNBT(Tag nbt) {
            if (!(nbt instanceof CompoundTag root)) {
                throw new RuntimeException("Illegal NBT. Require compound tag.");
            }

            List<Pair<BlockPos, Block>> blocks = new ArrayList<>();

            for (Tag entryNBT : root.m_128437_("blocks", Tag.TAG_COMPOUND)) {
                CompoundTag entry = (CompoundTag) entryNBT;
                // Entries are rebuilt in saved order, so overlapping offsets resolve the same way
                // after loading.
                blocks.add(Pair.of(readPos(entry), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.m_128461_("block")))));
            }

            return new BlockWorldTask(readPos(root), readWorld(root), blocks);
        }
    }
}

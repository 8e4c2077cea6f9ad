package net.minecraft.world.level.block;
// Stand-in for Minecraft (stubs/): vanilla fire, kept while the block below it is not air; nothing here is
// flammable, so it burns nothing.

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
    public FireBlock(Properties properties) {
        super(properties, 1.0F);
    }

    @Override
    protected boolean m_7599_(BlockState state) {
        return state.getMaterial().isFlammable();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return level.m_8055_(pos.below()).m_60795_() ? Blocks.f_50016_.m_49966_() : state;
    }
}

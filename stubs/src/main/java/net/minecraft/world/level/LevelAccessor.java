package net.minecraft.world.level;
// Stand-in for Minecraft (stubs/): a level as seen by block shape updates: read and write block states.

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_5776_();
}

package snownee.jade.api;
// Stand-in for Jade (stubs/): the block a tooltip is for.

import net.minecraft.core.BlockPos;

public interface BlockAccessor {
    BlockPos getPosition();
}

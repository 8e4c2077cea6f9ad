package snownee.jade.api;
// Stand-in for Jade (stubs/): the block a tooltip is for.

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAccessor {
    BlockPos getPosition();

    Block getBlock();

    BlockState getBlockState();

    Level getLevel();

    Player getPlayer();
}

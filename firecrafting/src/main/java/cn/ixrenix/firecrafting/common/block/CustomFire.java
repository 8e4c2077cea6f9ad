/*
 * A fire block that stays alight only on blocks accepted by a predicate passed to its constructor.
 * It always gives off light level 15. Both the neighbour update and the random tick use that
 * predicate on the block below, and either one can replace this fire with the default state of
 * Blocks.f_50016_.
 */
package cn.ixrenix.firecrafting.common.block;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

import org.jetbrains.annotations.NotNull;

public class CustomFire extends BaseFireBlock {
    /**
     * Decides which block states this fire may rest on; every support check in this class goes
     * through m_7599_, which calls it.
     */
    public final Predicate<BlockState> canBurn;

    public CustomFire(float attackDamage, Predicate<BlockState> canBurn) {
        super(Properties.m_60944_(Material.f_76309_, MaterialColor.f_76402_).m_60910_().m_60966_().m_60953_(state -> 15).m_60918_(SoundType.f_56745_).m_60977_(), attackDamage);
        this.canBurn = canBurn;
    }

    @Override
    protected boolean m_7599_(@NotNull BlockState state) {
        return canBurn.test(state);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // Only a change of the block below matters; changes on the other five sides keep the
        // current state.
        if (facing != Direction.DOWN) {
            return stateIn;
        } else {
            // A supported fire comes back in its default state rather than stateIn, and an
            // unsupported one becomes the default state of Blocks.f_50016_.
            return this.m_7599_(facingState) ? this.m_49966_() : Blocks.f_50016_.m_49966_();
        }
    }

    @Override
    public void m_7458_(BlockState stateIn, @NotNull ServerLevel worldIn, @NotNull BlockPos pos, @NotNull Random rand) {
        // Only unsupported fire is affected, and then nextInt(10) < 3 is true for 0, 1 or 2, so
        // each call has a 3 in 10 chance to remove it.
        if (!this.m_7599_(worldIn.m_8055_(pos.m_7495_())) && rand.nextInt(10) < 3) {
            worldIn.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }
}

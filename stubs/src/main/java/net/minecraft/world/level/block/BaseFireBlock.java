package net.minecraft.world.level.block;
// Stand-in for Minecraft (stubs/): the base of fire blocks; burns (hurts) the entities standing in it.

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    private final float fireDamage;

    public BaseFireBlock(Properties properties, float fireDamage) {
        super(properties);
        this.fireDamage = fireDamage;
    }

    protected abstract boolean m_7599_(BlockState state);

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!entity.fireImmune()) {
            entity.m_7311_(entity.getRemainingFireTicks() + 1);

            if (entity.getRemainingFireTicks() == 0) {
                entity.m_7311_(160);
            }

            // Only entities that are not fire-immune are hurt here; the game calls hurt for every
            // entity.
            entity.m_6469_(DamageSource.IN_FIRE, fireDamage);
        }
    }
}

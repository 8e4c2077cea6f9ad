/*
 * Reacts to explosions by sometimes placing ENDER_FIRE next to nearby entities of type
 * EntityType.f_20564_. It skips levels where m_5776_ is true or whose m_63969_ differs from
 * DimensionType.f_63842_, and it keeps each placed block out of the explosion's affected list.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.common.block.ModBlocks;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "firecrafting")
public class EndCrystalExplosionEvent {

    private static final Random random = new Random();

    @SubscribeEvent
    public static void explosion(ExplosionEvent.Detonate event) {
        Level world = event.getWorld();

        if (world.m_5776_()) {
            return;
        }

        Explosion explosion = event.getExplosion();

        //仅末地生效
        if (!DimensionType.f_63842_.equals(world.m_6042_().m_63969_())) {
            return;
        }

        // The search box spans pos-1 to pos+2 on each axis, so a blast in block x=10 searches x
        // 9.0 to 12.0, which covers that block and one block on either side.
        BlockPos pos = new BlockPos(explosion.getPosition());
        //寻找范围内的末地水晶
        List<Entity> list = world.m_6249_(null, new AABB(pos.m_123341_() - 1, pos.m_123342_() - 1, pos.m_123343_() - 1,
                pos.m_123341_() + 2, pos.m_123342_() + 2, pos.m_123343_() + 2), e -> e.m_6095_() == EntityType.f_20564_);

        for (Entity entity : list) {
            // Each entity is rolled separately at 10%, so with two entities in range both, one or
            // neither may get fire.
            if (random.nextFloat() < 0.1) {
                BlockPos onPos = entity.m_20097_().m_7494_();
                world.m_46597_(onPos, ModBlocks.ENDER_FIRE.get().m_49966_());
                //不让已经创建的方块被让回空气
                event.getAffectedBlocks().remove(onPos);
            }
        }
    }
}

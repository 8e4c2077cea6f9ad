/*
 * Gives a copy of one mob effect to every living entity found in a box around a block, then
 * finishes in that same tick. The nested Serializer saves the position, world, radius and effect
 * in a compound tag and rebuilds the task from it.
 */
package cn.ixrenix.firecrafting.common.crafting.wordtask;

import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

/**
 * 添加效果的世界任务
 */
public class EffectWorldTask extends AbstractWorldCraftingTask {
    private final MobEffectInstance effect;
    private final int radius;

    public EffectWorldTask(BlockPos pos, ServerLevel world, MobEffectInstance effect, int radius) {
        // Orientation -1, since this task uses no direction.
        super(pos, world, -1);
        this.effect = effect;
        this.radius = radius;
    }

    @Override
    public TickResult tick() {
        ServerLevel world = getWorld();
        BlockPos pos = getPos();
        // The search box starts from the single block at pos and is widened by radius.
        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, new AABB(pos).m_82400_(radius));

        for (LivingEntity entity : entities) {
            // Each entity gets its own new instance built from effect, so the stored instance is
            // never shared between entities.
            entity.m_7292_(new MobEffectInstance(effect));
        }

        // Completes after one tick, whether or not any entity was found.
        setCompleted(true);
        return TickResult.DONE;
    }

    @Override
    public IWorldCraftingTaskSerializer<?> getSerializer() {
        return FireCraftingSerializers.EFFECT_WORLD_TASK.get();
    }

    public static class Serializer implements IWorldCraftingTaskSerializer<EffectWorldTask> {
        @Override
        public Tag toNBT(EffectWorldTask effectWorldTask) {
            CompoundTag root = new CompoundTag();
            writePos(root, effectWorldTask.getPos());
            writeWorld(root, effectWorldTask.getWorld());
            root.m_128405_("radius", effectWorldTask.radius);
            // The effect is stored as its own compound under "effect", which fromNBT reads back
            // into a new instance.
            root.m_128365_("effect", effectWorldTask.effect.m_19555_(new CompoundTag()));
            return root;
        }

        @Override
        public EffectWorldTask fromNBT(Tag nbt) {
            if (nbt instanceof CompoundTag root) {
                BlockPos pos = readPos(root);
                ServerLevel world = readWorld(root);
                int radius = root.m_128451_("radius");
                MobEffectInstance effect = MobEffectInstance.m_19560_(root.m_128469_("effect"));
                return new EffectWorldTask(pos, world, effect, radius);
            }

            throw new RuntimeException("Illegal NBT. Require compound tag.");
        }
    }
}

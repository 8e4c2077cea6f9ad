/*
 * Spawns one entity of a stored type with stored NBT next to a block, on the side picked by the
 * orientation, and finishes once the spawn has been tried. If the chosen spot fails
 * checkPosIllegal, the tick returns UNCHANGED and the task tries again later. The nested
 * Serializer stores the entity type by its registry key, together with the NBT, orientation, world
 * and position.
 */
package cn.ixrenix.firecrafting.common.crafting.wordtask;

import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import com.ibm.icu.impl.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 生成实体的世界任务
 */
public class EntityWorldTask extends AbstractWorldCraftingTask {
    /**
     * first is the entity type to spawn; second is the NBT used for the spawn.
     */
    private final Pair<EntityType<?>, CompoundTag> result;

    public EntityWorldTask(BlockPos pos, ServerLevel world, Pair<EntityType<?>, CompoundTag> result) {
        // Orientation -1 falls to the default case in tick, so the entity appears above pos.
        super(pos, world, -1);
        this.result = result;
    }

    public EntityWorldTask(BlockPos pos, ServerLevel world, Pair<EntityType<?>, CompoundTag> result, int orientation) {
        super(pos, world, orientation);
        this.result = result;
    }

    @Override
    public TickResult tick() {
        // Orientation 1, and any value not listed (including -1), takes the default case.
        BlockPos pos = switch (getOrientation()) {
            //下
            case 0 -> getPos().m_7495_();
            //北
            case 2 -> getPos().m_122012_();
            //南
            case 3 -> getPos().m_122019_();
            //西
            case 4 -> getPos().m_122024_();
            //东
            case 5 -> getPos().m_122029_();
            //上
            default -> getPos().m_7494_();
        };

        if (checkPosIllegal(pos)) {
            return TickResult.UNCHANGED;
        }

        // The spawn can return null. The follow-up call is made only for a real entity, and the
        // task completes either way.
        Entity entity = result.first.m_262455_(getWorld(), result.second.m_6426_(), null, pos, MobSpawnType.EVENT, true, false);

        if (entity != null) {
            entity.m_7311_(-40);
        }

        setCompleted(true);
        return TickResult.DONE;
    }

    public Pair<EntityType<?>, CompoundTag> getResult() {
        return result;
    }

    @Override
    public IWorldCraftingTaskSerializer<?> getSerializer() {
        return FireCraftingSerializers.ENTITY_WORLD_TASK.get();
    }

    public static final class Serializer implements IWorldCraftingTaskSerializer<EntityWorldTask> {
        @Override
        public Tag toNBT(EntityWorldTask entityWorldTask) {
            CompoundTag root = new CompoundTag();
            Pair<EntityType<?>, CompoundTag> result = entityWorldTask.getResult();
            CompoundTag entity = new CompoundTag();
            root.m_128365_("entity", entity);
            // The type is saved as its registry key string and looked up again in fromNBT. The NBT
            // is nested under the same "entity" tag.
            entity.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(result.first).toString());
            entity.m_128365_("nbt", result.second);
            root.m_128405_("orientation", entityWorldTask.getOrientation());
            writeWorld(root, entityWorldTask.getWorld());
            writePos(root, entityWorldTask.getPos());
            return root;
        }

        @Override
        public EntityWorldTask fromNBT(Tag nbt) {
            if (nbt.m_7060_() != Tag.TAG_COMPOUND) {
                throw new RuntimeException("Illegal NBT. Require compound tag.");
            }

            CompoundTag root = (CompoundTag) nbt;
            CompoundTag entity = root.m_128469_("entity");
            // Reads the type back from the registry key written by toNBT, so the type must still
            // be registered when the save is loaded.
            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entity.m_128461_("id")));
            CompoundTag entityNbt = entity.m_128469_("nbt");
            Pair<EntityType<?>, CompoundTag> result = Pair.of(entityType, entityNbt);
            int orientation = root.m_128451_("orientation");
            ServerLevel world = readWorld(root);
            BlockPos pos = readPos(root);
            return new EntityWorldTask(pos, world, result, orientation);
        }
    }
}

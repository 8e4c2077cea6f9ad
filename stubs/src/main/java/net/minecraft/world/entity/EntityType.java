package net.minecraft.world.entity;
// Stand-in for Minecraft (stubs/): a kind of entity: its factory and size; the vanilla kinds a run needs are
// registered under minecraft: ids.

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<EndCrystal> f_20564_ = register("end_crystal", new EntityType<>(EndCrystal::new, 2.0F, 2.0F));
    public static final EntityType<ItemEntity> ITEM = register("item", new EntityType<>(ItemEntity::new, 0.25F, 0.25F));
    public static final EntityType<Pig> PIG = register("pig", new EntityType<>(Pig::new, 0.9F, 0.9F));
    public static final EntityType<Player> PLAYER = register("player", new EntityType<>(null, 0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    /**
     * Both Y-offset flags and the spawn type are ignored: the entity stands at the block's centre
     * on its floor with no random yaw, and no mob spawn setup runs.
     */
    public T m_262455_(ServerLevel level, CompoundTag tag, Consumer<T> consumer, BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = m_20615_(level);

        if (entity == null) {
            return null;
        }

        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);

        if (consumer != null) {
            consumer.accept(entity);
        }

        if (tag != null) {
            entity.m_20258_(tag);
        }

        level.m_7967_(entity);
        return entity;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            if (!ForgeRegistries.ENTITY_TYPES.containsValue(this)) {
                return "entity.unregistered";
            }

            ResourceLocation key = m_20613_(this);
            descriptionId = "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }

        return descriptionId;
    }

    public Component m_20676_() {
        return Component.m_237115_(getDescriptionId());
    }

    @Override
    public String toString() {
        return getDescriptionId();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}

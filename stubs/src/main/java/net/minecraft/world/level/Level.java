package net.minecraft.world.level;
// Stand-in for Minecraft (stubs/): a world that really holds block states (air where none is set), block entities
// and entities; setting a block runs the old block's onRemove, makes the new block's block entity and updates the
// shapes of the six neighbours. Sounds, game events and block updates sent to clients are recorded in `log`.

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    private static final Direction[] UPDATE_SHAPE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};

    public final boolean f_46443_;
    public final List<String> log = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Entity> removedEntities = new ArrayList<>();
    private final Random random = new Random();
    private RecipeManager recipeManager = new RecipeManager();

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.f_46443_ = isClientSide;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public void setRecipeManager(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
    }

    public Random m_5822_() {
        return random;
    }

    public boolean m_46749_(BlockPos pos) {
        // Only Y is checked, against fixed limits; the game takes the limits from the dimension
        // type and also rejects X or Z beyond 30,000,000 either way.
        return pos.getY() >= -64 && pos.getY() < 320;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        // Positions outside the height range read as plain air here, where the game gives void
        // air.
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!m_46749_(pos)) {
            return false;
        }

        BlockState old = m_8055_(pos);

        if (old == state) {
            return false;
        }

        Block block = state.m_60734_();

        if (state.m_60795_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }

        if (!f_46443_) {
            old.onRemove(this, pos, state, false);
        } else if (old.m_60734_() != block && old.hasBlockEntity()) {
            m_46747_(pos);
        }

        if (m_8055_(pos).m_60734_() != block) {
            return false;
        }

        if (!f_46443_) {
            state.onPlace(this, pos, old, false);
        }

        if (state.hasBlockEntity()) {
            BlockEntity blockEntity = blockEntities.get(pos);

            if (blockEntity == null) {
                blockEntity = ((EntityBlock) block).m_142194_(pos, state);

                if (blockEntity != null) {
                    setBlockEntity(blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }

        if (m_8055_(pos) == state) {
            // Flag 1 is never acted on, so no neighbour gets neighborChanged, and no light or
            // heightmap is updated, unlike the game.
            if ((flags & 2) != 0) {
                m_7260_(pos, old, state, flags);
            }

            if ((flags & 16) == 0 && recursionLeft > 0) {
                updateNeighbourShapes(pos, state, flags & -34, recursionLeft - 1);
            }
        }

        return true;
    }

    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        for (Direction direction : UPDATE_SHAPE_ORDER) {
            BlockPos neighbourPos = pos.relative(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            BlockState updated = neighbour.updateShape(direction.m_122424_(), state, this, neighbourPos, pos);

            if (updated != neighbour) {
                if (updated.m_60795_()) {
                    if (!f_46443_) {
                        destroyBlock(neighbourPos, recursionLeft);
                    }
                } else {
                    setBlock(neighbourPos, updated, flags & -33, recursionLeft);
                }
            }
        }
    }

    public boolean destroyBlock(BlockPos pos, int recursionLeft) {
        if (m_8055_(pos).m_60795_()) {
            return false;
        }

        log.add("destroyBlock " + pos.m_123344_());
        // This always leaves air, drops nothing and plays no break effect; the game puts the
        // position's fluid block there, so a waterlogged block becomes water.
        return setBlock(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();

        if (!m_8055_(pos).hasBlockEntity()) {
            return;
        }

        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = blockEntities.put(pos, blockEntity);

        if (old != null && old != blockEntity) {
            old.setRemoved();
        }
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);

        if (blockEntity != null) {
            blockEntity.setRemoved();
        }
    }

    public List<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    @SuppressWarnings("unchecked")
    public void tickBlockEntities() {
        for (BlockEntity blockEntity : getBlockEntities()) {
            BlockPos pos = blockEntity.m_58899_();

            if (blockEntity.isRemoved() || blockEntities.get(pos) != blockEntity) {
                continue;
            }

            BlockState state = m_8055_(pos);

            if (state.m_60734_() instanceof EntityBlock entityBlock && blockEntity.getType().isValid(state)) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());

                if (ticker != null) {
                    ticker.tick(this, pos, state, blockEntity);
                }
            }
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        log.add("sendBlockUpdated " + pos.m_123344_() + " " + newState);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add("playSound " + sound.getLocation() + " " + source + " " + pos.m_123344_());
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        log.add("gameEvent " + event.getName() + " " + pos.m_123344_());
    }

    public boolean m_7967_(Entity entity) {
        if (entity.f_146810_ || entities.contains(entity)) {
            return false;
        }

        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    public boolean removeEntity(Entity entity) {
        entity.remove();

        if (!entities.remove(entity)) {
            return false;
        }

        removedEntities.add(entity);
        return true;
    }

    public List<Entity> pollRemovedEntities() {
        List<Entity> list = new ArrayList<>(removedEntities);
        removedEntities.clear();
        return list;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    public void tickEntities() {
        for (Entity entity : getAllEntities()) {
            if (entity.f_146810_) {
                continue;
            }

            entity.tick();

            if (!entity.f_146810_) {
                checkInsideBlocks(entity);
            }
        }
    }

    private void checkInsideBlocks(Entity entity) {
        AABB box = entity.m_142469_();
        BlockPos from = BlockPos.containing(box.minX + 0.001, box.minY + 0.001, box.minZ + 0.001);
        BlockPos to = BlockPos.containing(box.maxX - 0.001, box.maxY - 0.001, box.maxZ - 0.001);

        for (int x = from.getX(); x <= to.getX(); x++) {
            for (int y = from.getY(); y <= to.getY(); y++) {
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = m_8055_(pos);
                    state.m_60734_().entityInside(state, this, pos, entity);

                    if (entity.f_146810_) {
                        return;
                    }
                }
            }
        }
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();

        for (Entity entity : entities) {
            if (entity != except && entity.m_142469_().intersects(box) && predicate.test(entity)) {
                list.add(entity);
            }
        }

        return list;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        // Spectators are included here; the game's two-argument form leaves them out.
        return getEntitiesOfClass(clazz, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();

        for (Entity entity : entities) {
            if (clazz.isInstance(entity) && entity.m_142469_().intersects(box) && predicate.test(clazz.cast(entity))) {
                list.add(clazz.cast(entity));
            }
        }

        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.location() + "]";
    }
}

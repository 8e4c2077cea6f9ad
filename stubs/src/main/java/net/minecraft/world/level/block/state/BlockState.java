package net.minecraft.world.level.block.state;
// Stand-in for Minecraft (stubs/): one state of a block: the block plus a value for each of its properties. States
// are made once per block, so equal states are the same object.

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

public class BlockState {
    private final Block owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);

        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }

        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }

        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        }

        if (values.get(property).equals(value)) {
            return this;
        }

        Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(values);
        map.put(property, value);
        return definition.getState(map);
    }

    public boolean m_60795_() {
        return owner.getProperties().isAir;
    }

    public Material getMaterial() {
        return owner.getProperties().getMaterial();
    }

    /**
     * Recomputed on each call here; Minecraft stores the value once per state when the state is
     * made.
     */
    public int getLightEmission() {
        return owner.getProperties().getLightEmission(this);
    }

    /**
     * Takes no placement context, so Minecraft's check that the held item is not this block's item
     * is skipped; only the material counts.
     */
    public boolean canBeReplaced() {
        return getMaterial().isReplaceable();
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    public BlockState m_60717_(Rotation rotation) {
        return owner.rotate(this, rotation);
    }

    public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return owner.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        owner.m_6810_(this, level, pos, newState, isMoving);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        owner.onPlace(this, level, pos, oldState, isMoving);
    }

    @Override
    public String toString() {
        String text = owner.toString();

        if (values.isEmpty()) {
            return text;
        }

        return text + values.entrySet().stream()
                .map(entry -> entry.getKey().getName() + "=" + nameOf(entry.getKey(), entry.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}

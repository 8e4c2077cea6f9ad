package net.minecraft.world.level.block.state;
// Stand-in for Minecraft (stubs/): every state of a block, one per combination of its properties' values.

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<Property<?>> properties;
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        // Properties stay in the order added; Minecraft sorts them by name, which changes each
        // state's value order, toString and which state any() gives.
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());

        for (Property<?> property : this.properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();

            for (Map<Property<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(combination);
                    map.put(property, value);
                    next.add(map);
                }
            }

            combinations = next;
        }

        for (Map<Property<?>, Comparable<?>> combination : combinations) {
            S state = factory.create(owner, ImmutableMap.copyOf(combination), this);
            states.add(state);
            byValues.put(combination, state);
        }
    }

    public S any() {
        return states.get(0);
    }

    public S getState(Map<Property<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    public interface Factory<O, S> {
        S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values, StateDefinition<O, S> definition);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected; Minecraft also rejects invalid names and properties
         * with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... add) {
            for (Property<?> property : add) {
                for (Property<?> existing : properties) {
                    if (existing.getName().equals(property.getName())) {
                        throw new IllegalArgumentException(owner + " has duplicate property: " + property.getName());
                    }
                }

                properties.add(property);
            }

            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}

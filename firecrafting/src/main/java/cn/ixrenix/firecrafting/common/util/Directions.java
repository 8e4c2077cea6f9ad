/*
 * Holds every Direction value, in enum declaration order, in one shared static list.
 */
package cn.ixrenix.firecrafting.common.util;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.core.Direction;

public class Directions {
    public static final List<Direction> DIRECTIONS = Lists.newArrayList(Direction.values());
}

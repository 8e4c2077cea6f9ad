package net.minecraft.world.level.block;
// Stand-in for Minecraft (stubs/): a mirroring across the X or Z axis.

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public Rotation m_54846_(Direction direction) {
        Direction.Axis axis = direction.getAxis();
        return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X) ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }
}

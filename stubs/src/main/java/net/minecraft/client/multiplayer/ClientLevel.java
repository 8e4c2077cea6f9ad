package net.minecraft.client.multiplayer;
// Stand-in for Minecraft (stubs/): the client's copy of a level (client side); the host fills its recipe manager.

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, true);
    }

    public ClientLevel() {
        this(Level.f_46428_, DimensionType.DEFAULT_OVERWORLD);
    }
}

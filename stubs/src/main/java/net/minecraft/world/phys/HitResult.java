package net.minecraft.world.phys;
// Stand-in for Minecraft (stubs/): where a look or click landed.

public abstract class HitResult {
    /**
     * The location is dropped, while Minecraft keeps it.
     */
    protected HitResult(Vec3 location) {
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}

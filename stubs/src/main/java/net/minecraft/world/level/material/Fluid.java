package net.minecraft.world.level.material;
// Stand-in for Minecraft (stubs/): a kind of fluid; known by its key in ForgeRegistries.FLUIDS.

public class Fluid {
    public Fluid() {
    }
}

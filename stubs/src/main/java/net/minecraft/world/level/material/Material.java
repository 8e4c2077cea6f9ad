package net.minecraft.world.level.material;
// Stand-in for Minecraft (stubs/): the material of a block: its map colour, and whether it is replaceable by placing a
// block.

public final class Material {
    public static final Material AIR = new Material(MaterialColor.NONE, true);
    public static final Material f_76309_ = new Material(MaterialColor.NONE, true);
    public static final Material f_76278_ = new Material(MaterialColor.STONE, false);

    private final MaterialColor color;
    private final boolean replaceable;

    public Material(MaterialColor color, boolean replaceable) {
        this.color = color;
        this.replaceable = replaceable;
    }

    public MaterialColor getColor() {
        return color;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}

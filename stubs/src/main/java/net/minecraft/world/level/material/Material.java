package net.minecraft.world.level.material;
// Stand-in for Minecraft (stubs/): the material of a block: its map colour, and whether it is solid, flammable or
// replaceable by placing a block.

public final class Material {
    public static final Material AIR = new Material(MaterialColor.NONE, false, false, true);
    public static final Material f_76309_ = new Material(MaterialColor.NONE, false, false, true);
    public static final Material f_76278_ = new Material(MaterialColor.STONE, true, false, false);

    private final MaterialColor color;
    private final boolean solid;
    private final boolean flammable;
    private final boolean replaceable;

    public Material(MaterialColor color, boolean solid, boolean flammable, boolean replaceable) {
        this.color = color;
        this.solid = solid;
        this.flammable = flammable;
        this.replaceable = replaceable;
    }

    public MaterialColor getColor() {
        return color;
    }

    public boolean isFlammable() {
        return flammable;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}

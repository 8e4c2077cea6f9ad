package net.minecraft.world.level.material;
// Stand-in for Minecraft (stubs/): a block's colour on maps.

public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor();
    public static final MaterialColor f_76402_ = new MaterialColor();
    public static final MaterialColor STONE = new MaterialColor();
}

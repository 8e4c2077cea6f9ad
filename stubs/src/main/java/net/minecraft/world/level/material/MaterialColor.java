package net.minecraft.world.level.material;
// Stand-in for Minecraft (stubs/): a block's colour on maps.

public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor(0, 0);
    public static final MaterialColor f_76402_ = new MaterialColor(4, 16711680);
    public static final MaterialColor STONE = new MaterialColor(11, 7368816);

    public final int id;
    public final int col;

    public MaterialColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}

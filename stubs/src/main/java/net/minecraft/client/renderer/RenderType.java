package net.minecraft.client.renderer;
// Stand-in for Minecraft (stubs/): the block render layers, known by name.

public class RenderType {
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");
    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110457_() {
        return CUTOUT_MIPPED;
    }

    @Override
    public String toString() {
        return name;
    }
}

package net.minecraft.client.renderer;
// Stand-in for Minecraft (stubs/): the block render layers, known by name.

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");
    private static final RenderType CUTOUT = new RenderType("cutout");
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

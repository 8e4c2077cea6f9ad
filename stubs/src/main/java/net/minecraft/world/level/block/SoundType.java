package net.minecraft.world.level.block;
// Stand-in for Minecraft (stubs/): the sound group of a block (a name only; sounds are not played here).

public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56745_ = new SoundType("wool");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

package net.minecraft.nbt;
// Stand-in for Minecraft (stubs/): an int tag.

public class IntTag extends NumericTag {
    public IntTag(int data) {
        super(data);
    }

    /**
     * Each call makes a new tag, unlike the game, which caches small values.
     */
    public static IntTag valueOf(int data) {
        return new IntTag(data);
    }

    public static IntTag m_128679_(int data) {
        return new IntTag(data);
    }

    @Override
    public byte m_7060_() {
        return 3;
    }
}

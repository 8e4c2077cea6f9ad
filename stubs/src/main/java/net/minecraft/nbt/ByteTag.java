package net.minecraft.nbt;
// Stand-in for Minecraft (stubs/): a byte tag.

public class ByteTag extends NumericTag {
    public ByteTag(byte data) {
        super(data);
    }

    /**
     * Each call makes a new tag, unlike the game, which hands out cached instances.
     */
    public static ByteTag valueOf(byte data) {
        return new ByteTag(data);
    }

    public static ByteTag m_128273_(boolean data) {
        return new ByteTag((byte) (data ? 1 : 0));
    }

    @Override
    public byte m_7060_() {
        return 1;
    }
}

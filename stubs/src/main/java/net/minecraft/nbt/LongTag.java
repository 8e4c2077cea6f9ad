package net.minecraft.nbt;
// Stand-in for Minecraft (stubs/): a long tag.

public class LongTag extends NumericTag {
    public LongTag(long data) {
        super(data);
    }

    /**
     * Always a new tag; the game reuses cached small values.
     */
    public static LongTag valueOf(long data) {
        return new LongTag(data);
    }

    @Override
    public byte m_7060_() {
        return 4;
    }
}

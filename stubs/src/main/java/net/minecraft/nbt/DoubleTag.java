package net.minecraft.nbt;
// Stand-in for Minecraft (stubs/): a double tag.

public class DoubleTag extends NumericTag {
    public DoubleTag(double data) {
        super(data);
    }

    public static DoubleTag valueOf(double data) {
        return new DoubleTag(data);
    }

    @Override
    public byte m_7060_() {
        return 6;
    }
}

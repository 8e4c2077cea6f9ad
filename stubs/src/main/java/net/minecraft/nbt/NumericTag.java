package net.minecraft.nbt;
// Stand-in for Minecraft (stubs/): base of the number tags, holding the number itself.

public abstract class NumericTag implements Tag {
    private final Number data;

    protected NumericTag(Number data) {
        this.data = data;
    }

    public long m_7046_() {
        return data.longValue();
    }

    public int m_7047_() {
        return data.intValue();
    }

    public byte m_7063_() {
        return data.byteValue();
    }

    public double m_7061_() {
        return data.doubleValue();
    }

    public float m_7057_() {
        return data.floatValue();
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    @Override
    public String toString() {
        // The text form is the bare number, without the game's type suffixes such as b, L or d.
        return String.valueOf(data);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && data.equals(((NumericTag) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}

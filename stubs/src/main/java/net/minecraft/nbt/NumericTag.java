package net.minecraft.nbt;
// Stand-in for Minecraft (stubs/): base of the number tags.

public abstract class NumericTag implements Tag {
    public abstract long m_7046_();

    public abstract int m_7047_();

    public byte m_7063_() {
        return (byte) m_7047_();
    }

    public abstract double m_7061_();

    public float m_7057_() {
        return (float) m_7061_();
    }

    public abstract Number m_8103_();

    public long getAsLong() {
        return m_7046_();
    }

    public int getAsInt() {
        return m_7047_();
    }

    public double getAsDouble() {
        return m_7061_();
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && m_8103_().equals(((NumericTag) o).m_8103_());
    }

    @Override
    public int hashCode() {
        return m_8103_().hashCode();
    }
}

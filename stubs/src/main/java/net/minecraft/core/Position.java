package net.minecraft.core;
// Stand-in for Minecraft (stubs/): a point with double coordinates (Vec3 is one).

public interface Position {
    double m_7096_();

    double m_7098_();

    double m_7094_();
}

package net.minecraft.core.particles;
// Stand-in for Minecraft (stubs/): what a level is asked to show as particles (recorded only).

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}

package net.minecraft.core.particles;
// Stand-in for Minecraft (stubs/): the particle kinds the files name; each is known by its field name (record only).

public class ParticleTypes {
    public static final SimpleParticleType f_123806_ = new SimpleParticleType("f_123806_");
}

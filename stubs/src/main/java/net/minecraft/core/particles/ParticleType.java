package net.minecraft.core.particles;
// Stand-in for Minecraft (stubs/): a particle kind, known by name only.

public class ParticleType<T extends ParticleOptions> {
    private final String name;

    public ParticleType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

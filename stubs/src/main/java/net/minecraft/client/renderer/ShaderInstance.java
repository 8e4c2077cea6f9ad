package net.minecraft.client.renderer;
// Stand-in for Minecraft (stubs/): a shader program, known by its name only.

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

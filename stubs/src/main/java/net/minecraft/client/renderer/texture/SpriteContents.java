package net.minecraft.client.renderer.texture;
// Stand-in for Minecraft (stubs/): what a sprite shows, reduced to the name of its texture.

import net.minecraft.resources.ResourceLocation;

public class SpriteContents {
    private final ResourceLocation name;

    public SpriteContents(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation m_246162_() {
        return name;
    }
}

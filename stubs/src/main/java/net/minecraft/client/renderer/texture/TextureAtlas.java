package net.minecraft.client.renderer.texture;
// Stand-in for Minecraft (stubs/): an atlas holding the sprites the host adds; others resolve to the missing sprite.

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();
    private final TextureAtlasSprite missing;

    public TextureAtlas(ResourceLocation location) {
        this.missing = new TextureAtlasSprite(new SpriteContents(MissingTextureAtlasSprite.m_118071_()), 0, 1, 0, 1);
    }

    public TextureAtlasSprite m_118316_(ResourceLocation name) {
        TextureAtlasSprite sprite = name == null ? null : sprites.get(name);
        return sprite == null ? missing : sprite;
    }
}

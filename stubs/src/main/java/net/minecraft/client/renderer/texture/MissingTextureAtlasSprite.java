package net.minecraft.client.renderer.texture;
// Stand-in for Minecraft (stubs/): the name of the sprite an atlas gives for a texture it does not hold.

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite {
    private static final ResourceLocation MISSING_TEXTURE_LOCATION = new ResourceLocation("minecraft", "missingno");

    private MissingTextureAtlasSprite() {
    }

    public static ResourceLocation m_118071_() {
        return MISSING_TEXTURE_LOCATION;
    }
}

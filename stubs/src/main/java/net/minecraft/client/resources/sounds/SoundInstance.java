package net.minecraft.client.resources.sounds;
// Stand-in for Minecraft (stubs/): a sound to play, known by its event's location.

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation m_7904_();
}

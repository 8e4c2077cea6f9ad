package net.minecraft.client.sounds;
// Stand-in for Minecraft (stubs/): playing a sound records "sound <location>".

import com.mojang.blaze3d.systems.RenderLog;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void m_120367_(SoundInstance sound) {
        RenderLog.add("sound " + sound.m_7904_());
    }
}

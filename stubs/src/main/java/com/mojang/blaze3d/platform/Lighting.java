package com.mojang.blaze3d.platform;
// Stand-in for Minecraft (stubs/): GUI lighting set-up; nothing is lit here.

public class Lighting {
    /**
     * Does nothing here, unlike Minecraft, which sets up render lighting.
     */
    public static void m_84930_() {
    }
}

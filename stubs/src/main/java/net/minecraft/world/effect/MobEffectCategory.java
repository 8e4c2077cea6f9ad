package net.minecraft.world.effect;
// Stand-in for Minecraft (stubs/): whether an effect helps or harms.

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}

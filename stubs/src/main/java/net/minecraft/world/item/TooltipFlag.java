package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): whether tooltips are built in advanced (F3+H) mode.

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}

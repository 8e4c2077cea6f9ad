package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): a creative inventory tab with a label and an icon built on first use.

import net.minecraft.network.chat.Component;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack iconItemStack;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    public abstract ItemStack m_6976_();

}

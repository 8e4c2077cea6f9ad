package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): a creative inventory tab with its icon.

public abstract class CreativeModeTab {
    /**
     * The label is ignored here; Minecraft stores it with the tab.
     */
    public CreativeModeTab(String label) {
    }

    public abstract ItemStack m_6976_();
}

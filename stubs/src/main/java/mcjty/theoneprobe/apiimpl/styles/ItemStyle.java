package mcjty.theoneprobe.apiimpl.styles;
// Stand-in for The One Probe (stubs/): item style; the size set is not kept, nothing here reads it.

import mcjty.theoneprobe.api.IItemStyle;

public class ItemStyle implements IItemStyle {
    @Override
    public ItemStyle width(int w) {
        return this;
    }

    @Override
    public ItemStyle height(int h) {
        return this;
    }
}

package mcjty.theoneprobe.apiimpl.styles;
// Stand-in for The One Probe (stubs/): item style with width and height (20x20 by default, like the probe).

import mcjty.theoneprobe.api.IItemStyle;

public class ItemStyle implements IItemStyle {
    private int width = 20;
    private int height = 20;

    @Override
    public ItemStyle width(int w) {
        width = w;
        return this;
    }

    @Override
    public ItemStyle height(int h) {
        height = h;
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}

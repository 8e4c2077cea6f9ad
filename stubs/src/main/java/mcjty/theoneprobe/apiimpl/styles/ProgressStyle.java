package mcjty.theoneprobe.apiimpl.styles;
// Stand-in for The One Probe (stubs/): progress bar style (12 high, with text, by default).

import mcjty.theoneprobe.api.IProgressStyle;

public class ProgressStyle implements IProgressStyle {
    private int height = 12;
    private boolean showText = true;

    @Override
    public ProgressStyle height(int h) {
        height = h;
        return this;
    }

    @Override
    public ProgressStyle showText(boolean b) {
        showText = b;
        return this;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isShowText() {
        return showText;
    }
}

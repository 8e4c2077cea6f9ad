package mcjty.theoneprobe.api;
// Stand-in for The One Probe (stubs/): how a progress bar is drawn.

public interface IProgressStyle {
    IProgressStyle height(int h);

    IProgressStyle showText(boolean b);

    int getHeight();

    boolean isShowText();
}

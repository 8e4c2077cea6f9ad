package mcjty.theoneprobe.api;
// Stand-in for The One Probe (stubs/): the size an item is drawn at.

public interface IItemStyle {
    IItemStyle width(int w);

    IItemStyle height(int h);
}

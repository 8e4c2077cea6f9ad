package mcjty.theoneprobe.api;
// Stand-in for The One Probe (stubs/): the probe's layout of elements.

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IProbeInfo {
    IProbeInfo horizontal();

    IProbeInfo vertical();

    IProbeInfo item(ItemStack stack, IItemStyle style);

    IProbeInfo mcText(Component text);

    IProbeInfo progress(int current, int max, IProgressStyle style);

    IProbeInfo tankSimple(int capacity, FluidStack fluid);

    IProgressStyle defaultProgressStyle();
}

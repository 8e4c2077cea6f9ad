package mcjty.theoneprobe.apiimpl;
// Stand-in for The One Probe (stubs/): records the probe's element tree as text lines.

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IItemStyle;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProgressStyle;
import mcjty.theoneprobe.apiimpl.styles.ProgressStyle;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ProbeInfo implements IProbeInfo {
    private final String name;
    private final List<Object> elements = new ArrayList<>();

    public ProbeInfo() {
        this("vertical");
    }

    private ProbeInfo(String name) {
        this.name = name;
    }

    @Override
    public IProbeInfo horizontal() {
        ProbeInfo child = new ProbeInfo("horizontal");
        elements.add(child);
        return child;
    }

    @Override
    public IProbeInfo vertical() {
        ProbeInfo child = new ProbeInfo("vertical");
        elements.add(child);
        return child;
    }

    @Override
    public IProbeInfo item(ItemStack stack, IItemStyle style) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        elements.add("item " + (key == null ? stack.m_41720_() : key) + " x" + stack.m_41613_());
        return this;
    }

    @Override
    public IProbeInfo mcText(Component text) {
        elements.add("text " + text.getString());
        return this;
    }

    @Override
    public IProbeInfo progress(int current, int max, IProgressStyle style) {
        elements.add("progress " + current + "/" + max + (style.isShowText() ? "" : " no text") + " height " + style.getHeight());
        return this;
    }

    @Override
    public IProbeInfo tankSimple(int capacity, FluidStack fluid) {
        String content = fluid.isEmpty() ? "empty" : fluid.getDisplayName().getString();
        elements.add("tank " + fluid.getAmount() + "/" + capacity + " " + content);
        return this;
    }

    @Override
    public IProgressStyle defaultProgressStyle() {
        return new ProgressStyle();
    }

    public List<String> getLines() {
        List<String> lines = new ArrayList<>();
        addLines(lines, "");
        return lines;
    }

    private void addLines(List<String> lines, String indent) {
        for (Object element : elements) {
            if (element instanceof ProbeInfo child) {
                lines.add(indent + child.name);
                child.addLines(lines, indent + "  ");
            } else {
                lines.add(indent + element);
            }
        }
    }
}

package net.minecraftforge.fluids;
// Stand-in for Forge (stubs/): an amount (mB) of one fluid with an optional tag; saved as FluidName/Amount/Tag.

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    private final Fluid fluid;
    private int amount;
    private CompoundTag tag;
    private boolean isEmpty;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
        updateEmpty();
    }

    public FluidStack(Fluid fluid, int amount, CompoundTag nbt) {
        this(fluid, amount);

        if (nbt != null) {
            tag = nbt.m_6426_();
        }
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.getFluid(), amount, stack.tag);
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (nbt == null || !nbt.m_128441_("FluidName")) {
            return EMPTY;
        }

        Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName")));

        if (fluid == null) {
            return EMPTY;
        }

        FluidStack stack = new FluidStack(fluid, nbt.m_128451_("Amount"));

        if (nbt.m_128441_("Tag")) {
            stack.tag = nbt.m_128469_("Tag");
        }

        return stack;
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        // If getKey gives null, String.valueOf writes the text null here, where Forge's writeToNBT
        // calls toString on the key and fails.
        nbt.m_128359_("FluidName", String.valueOf(ForgeRegistries.FLUIDS.getKey(getFluid())));
        nbt.m_128405_("Amount", amount);

        if (tag != null) {
            nbt.m_128365_("Tag", tag);
        }

        return nbt;
    }

    public final Fluid getFluid() {
        return isEmpty ? Fluids.EMPTY : fluid;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    protected void updateEmpty() {
        isEmpty = fluid == Fluids.EMPTY || amount <= 0;
    }

    public int getAmount() {
        return isEmpty ? 0 : amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        updateEmpty();
    }

    public void grow(int amount) {
        setAmount(this.amount + amount);
    }

    /**
     * The key is built from the fluid's registry name here, while Forge's FluidStack asks the
     * fluid's FluidType for its description id instead.
     */
    public String getTranslationKey() {
        ResourceLocation key = ForgeRegistries.FLUIDS.getKey(getFluid());
        return key == null ? "fluid.unknown" : "fluid." + key.m_135827_() + "." + key.m_135815_();
    }

    public Component getDisplayName() {
        return Component.m_237115_(getTranslationKey());
    }

    public boolean isFluidEqual(FluidStack other) {
        return getFluid() == other.getFluid() && Objects.equals(tag, other.tag);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidStack other && isFluidEqual(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getFluid(), tag);
    }

    @Override
    public String toString() {
        return getAmount() + "x" + ForgeRegistries.FLUIDS.getKey(getFluid());
    }
}

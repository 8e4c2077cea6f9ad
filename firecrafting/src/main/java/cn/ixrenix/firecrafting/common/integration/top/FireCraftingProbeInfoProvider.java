/*
 * Feeds The One Probe with crafting details for the block being probed. addProbeInfo runs two
 * independent handlers in turn. The first handles fire blocks on a ServerLevel and lists the items
 * the fire crafting manager holds at that position. The second handles block entities implementing
 * IFireInterfaceEntity and lists their input items, then the fluid, item and energy outputs
 * selected by actionType(). Every visible line is added only in EXTENDED or DEBUG mode, and item
 * icons are laid out in horizontal rows of fixed width.
 */
package cn.ixrenix.firecrafting.common.integration.top;

import cn.ixrenix.firecrafting.api.common.IResultType;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import java.util.List;

import mcjty.theoneprobe.api.IItemStyle;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.IProgressStyle;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.styles.ItemStyle;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class FireCraftingProbeInfoProvider implements IProbeInfoProvider {

    /**
     * Section headings, each with its own colour, are built once per provider and reused on every
     * probe.
     */
    private final MutableComponent INPUT = new TranslatableComponent("firecrafting.top.input").m_130940_(ChatFormatting.AQUA);
    private final MutableComponent ITEM_OUT = new TranslatableComponent("firecrafting.top.item_out").m_130940_(ChatFormatting.RED);
    private final MutableComponent FLUID_OUT = new TranslatableComponent("firecrafting.top.fluid_out").m_130940_(ChatFormatting.BLUE);
    private final MutableComponent ENERGY_OUT = new TranslatableComponent("firecrafting.top.energy_out").m_130940_(ChatFormatting.YELLOW);
    /**
     * This 16 by 16 item style is applied to every item icon in both handlers.
     */
    private final IItemStyle BIG = new ItemStyle().width(16).height(16);

    @Override
    public ResourceLocation getID() {
        return new ResourceLocation("firecrafting");
    }

    @Override
    public void addProbeInfo(ProbeMode probeMode, IProbeInfo probeInfo, Player player, Level level, BlockState blockState, IProbeHitData hitData) {
        // Each handler returns early when the target doesn't fit, so the order only decides which
        // section comes first if a block qualifies for both.
        fireInfo(probeMode, probeInfo, player, level, blockState, hitData);
        fireInterfaceInfo(probeMode, probeInfo, player, level, blockState, hitData);
    }

    private void fireInfo(ProbeMode probeMode, IProbeInfo probeInfo, Player player, Level level, BlockState blockState, IProbeHitData hitData) {
        // The ServerLevel binding is what FireCraftingSavedData.getInstance takes, so on any other
        // Level nothing is shown.
        if (!(blockState.m_60734_() instanceof BaseFireBlock) || !(level instanceof ServerLevel serverLevel)) {
            return;
        }

        IFireCraftingManager manager = FireCraftingSavedData.getInstance(serverLevel).getManager();
        // Without timed items at the hit position the list is empty and the loop below adds
        // nothing.
        List<ItemStack> stacks = manager.hasTimedItems(hitData.getPos()) ? manager.getTimedItems(hitData.getPos()).getItems() : List.of();

        if (probeMode != ProbeMode.EXTENDED && probeMode != ProbeMode.DEBUG) {
            return;
        }

        int count = 0;
        IProbeInfo child = null;
        for (ItemStack stack : stacks) {
            if (stack.m_41619_()) {
                continue;
            }

            // Rows hold 9 icons: count reaches 9 after the ninth item, so the tenth opens a new
            // row, and 20 items give rows of 9, 9 and 2. Empty stacks are skipped and not counted.
            if (count > 8) {
                count = 0;
                child = probeInfo.horizontal();
            }

            // The first non-empty stack creates the first row lazily, so an empty list adds no
            // empty row.
            if (child == null) {
                child = probeInfo.horizontal();
            }

            child.item(stack, BIG);
            count++;
        }
    }

    private void fireInterfaceInfo(ProbeMode probeMode, IProbeInfo probeInfo, Player player, Level level, BlockState blockState, IProbeHitData hitData) {
        if (!(level.m_7702_(hitData.getPos()) instanceof IFireInterfaceEntity entity)) {
            return;
        }

        // This 5-high, text-free style is used only by the energy bar below.
        IProgressStyle progressStyle = probeInfo.defaultProgressStyle();
        progressStyle.height(5);
        progressStyle.showText(false);
        LazyOptional<IItemHandler> input = entity.getCapForInput();
        // The input capability must be present, because orElseThrow raises a RuntimeException
        // otherwise, and this runs in every probe mode.
        IItemHandler itemInHandler = input.orElseThrow(RuntimeException::new);
        int count = 0;
        IProbeInfo child = null;

        if (probeMode == ProbeMode.EXTENDED || probeMode == ProbeMode.DEBUG) {
            probeInfo.mcText(INPUT);

            for (int i = 0; i < itemInHandler.getSlots(); i++) {
                ItemStack stack = itemInHandler.getStackInSlot(i);
                if (stack.m_41619_()) {
                    continue;
                }

                // Input rows hold 6 icons (count > 5), so 14 stacks give rows of 6, 6 and 2.
                if (count > 5) {
                    count = 0;
                    child = probeInfo.horizontal();
                }

                if (child == null) {
                    child = probeInfo.horizontal();
                }

                child.item(stack, BIG);
                count++;
            }
        }

        // Output sections appear in the fixed order fluid, item, energy, whatever order
        // actionType() returns them in.
        List<IResultType> types = entity.actionType();

        if (types.contains(IResultType.FLUID)) {
            LazyOptional<IFluidHandler> fluidOut = entity.getCapForOutput(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY);

            if (fluidOut.isPresent()) {
                // isPresent was checked just above, so this orElseThrow cannot throw.
                IFluidHandler fluidHandler = fluidOut.orElseThrow(RuntimeException::new);

                if (probeMode == ProbeMode.EXTENDED || probeMode == ProbeMode.DEBUG) {
                    probeInfo.mcText(FLUID_OUT);
                    // All tanks go in one vertical column with one tankSimple bar per tank, empty
                    // tanks included.
                    child = probeInfo.vertical();

                    for (int i = 0; i < fluidHandler.getTanks(); i++) {
                        FluidStack fluid = fluidHandler.getFluidInTank(i);
                        child.tankSimple(fluidHandler.getTankCapacity(i), fluid);
                    }
                }
            }
        }

        if (types.contains(IResultType.ITEM)) {
            LazyOptional<IItemHandler> itemOut = entity.getCapForOutput(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);

            if (itemOut.isPresent()) {
                // These are reset so item-output icons start a fresh row instead of joining the
                // last input row or the fluid column, and they wrap after 6 like the input.
                count = 0;
                child = null;
                IItemHandler itemOutHandler = itemOut.orElseThrow(RuntimeException::new);

                if (probeMode == ProbeMode.EXTENDED || probeMode == ProbeMode.DEBUG) {
                    probeInfo.mcText(ITEM_OUT);

                    for (int i = 0; i < itemOutHandler.getSlots(); i++) {
                        ItemStack stack = itemOutHandler.getStackInSlot(i);
                        if (stack.m_41619_()) {
                            continue;
                        }

                        if (count > 5) {
                            count = 0;
                            child = probeInfo.horizontal();
                        }

                        if (child == null) {
                            child = probeInfo.horizontal();
                        }

                        child.item(stack, BIG);
                        count++;
                    }
                }
            }
        }

        if (types.contains(IResultType.ENERGY)) {
            LazyOptional<IEnergyStorage> energyOut = entity.getCapForOutput(CapabilityEnergy.ENERGY);

            if (energyOut.isPresent()) {
                IEnergyStorage energyHandler = energyOut.orElseThrow(RuntimeException::new);

                if (probeMode == ProbeMode.EXTENDED || probeMode == ProbeMode.DEBUG) {
                    probeInfo.mcText(ENERGY_OUT);
                    // Draws a bar of stored against maximum energy in the 5-high style without
                    // text.
                    probeInfo.progress(energyHandler.getEnergyStored(), energyHandler.getMaxEnergyStored(), progressStyle);
                }
            }
        }
    }
}

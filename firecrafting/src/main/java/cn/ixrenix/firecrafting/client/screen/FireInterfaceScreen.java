/*
 * Draws the fire interface's container screen from a FireInterfaceMenu and the FireInterfaceEntity
 * that the menu hands over, so every gauge and flag is read from the client-side copy of that
 * entity. Two buttons send packets to the server and apply the same change locally, so the screen
 * updates before any reply arrives. Background drawing lays out the panel, the filter ghosts, the
 * lit flame and bars for fluid and energy scaled to 58 pixels. The later pass draws the button
 * state icons on top and shows tooltips while the mouse is over the fluid or energy column.
 */
package cn.ixrenix.firecrafting.client.screen;

import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.block.FireInterface;
import cn.ixrenix.firecrafting.common.block.entity.FireInterfaceEntity;
import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;
import cn.ixrenix.firecrafting.common.net.ModNetwork;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToBlock;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToMenu;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.widget.ExtendedButton;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class FireInterfaceScreen extends AbstractContainerScreen<FireInterfaceMenu> {
    private static final ResourceLocation gui = new ResourceLocation("firecrafting", "textures/gui/fire_interface.png");
    private final FireInterfaceEntity blockEntity;
    /**
     * Local copy of the entity's filter flag, read once at construction and flipped by the second
     * button, so the icon and the ghost overlay follow the toggle at once.
     */
    private boolean filterMode;

    public FireInterfaceScreen(FireInterfaceMenu menu, Inventory pPlayerInventory, Component pTitle) {
        super(menu, pPlayerInventory, pTitle);
        blockEntity = menu.getBlockEntity();
        filterMode = blockEntity.isFilterMode();
        f_97726_ = 190;
        f_97727_ = 192;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The first button sends id 0 to the server's menu and passes the same id 0 to the local
        // menu's m_6366_, so the client menu's isFilter state changes together with the server's.
        m_142416_(new ExtendedButton(this.getGuiLeft() + 174, this.getGuiTop() + 74, 15, 15, new TextComponent(""), button -> {
            ModNetwork.CHANNEL.sendToServer(new ScreenButtonPressedToMenu(0));
            f_97732_.m_6366_(f_96541_.f_91074_, 0);
        }));
        // The second button sends id 1 with the block position to the server, then flips both the
        // cached flag and the client entity's own flag so the two stay equal.
        m_142416_(new ExtendedButton(this.getGuiLeft() + 174, this.getGuiTop() + 90, 15, 15, new TextComponent(""), button -> {
            ModNetwork.CHANNEL.sendToServer(new ScreenButtonPressedToBlock(1, blockEntity.m_58899_()));
            filterMode = !filterMode;
            blockEntity.switchFilterMode();
        }));
    }

    @Override
    public void m_6305_(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // Drawn after super so the state icons land on top of the plain buttons; the 15x15 variant
        // fills the whole button, and the 13x13 variant sits one pixel in on each side.
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        RenderSystem.m_157456_(0, gui);
        RenderSystem.m_157429_(1, 1, 1, 1);
        if (f_97732_.isFilter()) {
            m_93228_(poseStack, getGuiLeft() + 174, getGuiTop() + 74, 218, 74, 15, 15);
        } else {
            m_93228_(poseStack, getGuiLeft() + 175, getGuiTop() + 75, 204, 75, 13, 13);
        }

        if (filterMode) {
            m_93228_(poseStack, getGuiLeft() + 174, getGuiTop() + 90, 218, 90, 15, 15);
        } else {
            m_93228_(poseStack, getGuiLeft() + 175, getGuiTop() + 91, 204, 91, 13, 13);
        }

        // The fluid hover area starts at x 173 and is 18 wide, and the energy area starts at x 191
        // and is 6 wide, both running from y 11 down 61 pixels.
        drawFluidTip(mouseX, mouseY, getGuiLeft() + 173, getGuiTop() + 11, 18, 61);
        drawEnergyTip(mouseX, mouseY, getGuiLeft() + 191, getGuiTop() + 11, 6, 61);
        m_7025_(poseStack, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(@NotNull PoseStack poseStack, float partialTicks, int mouseX, int mouseY) {
        m_7333_(poseStack);
        RenderSystem.m_157456_(0, gui);
        RenderSystem.m_69465_();
        RenderSystem.m_157429_(1, 1, 1, 1);
        m_93228_(poseStack, getGuiLeft(), getGuiTop(), 0, 0, 176, 193);
        m_93228_(poseStack, getGuiLeft() + 173, getGuiTop() + 8, 173, 8, 27, 102);

        // When the menu is in filter mode, a separate 162x45 strip from v 193 replaces the slot
        // area at (7,17).
        if (f_97732_.isFilter()) {
            m_93228_(poseStack, getGuiLeft() + 7, getGuiTop() + 17, 7, 193, 162, 45);
        }

        // Show the filter items as ghosts under a translucent overlay
        if (filterMode && !f_97732_.isFilter()) {
            ItemStackHandler inv = blockEntity.getFilter();

            for (int i = 0; i < inv.getSlots(); i++) {
                ItemStack stack = inv.getStackInSlot(i);

                if (!stack.m_41619_()) {
                    // Filter slot i is looked up as menu slot i + 36, so this relies on the menu
                    // listing filter slots right after the first 36 slots.
                    Slot slot = f_97732_.m_38853_(i + 36);
                    f_96542_.m_115123_(stack, getGuiLeft() + slot.f_40220_, getGuiTop() + slot.f_40221_);
                }
            }
            // The overlay is drawn at half alpha after the ghost items and pushed to z 110, which
            // keeps it in front of those items so they appear dimmed; the pose is popped again so
            // later drawing is not shifted.
            RenderSystem.m_157429_(1, 1, 1, 0.5f);
            RenderSystem.m_157456_(0, gui);
            RenderSystem.m_69478_();
            poseStack.m_85836_();
            poseStack.m_85837_(0, 0, 110);
            m_93228_(poseStack, getGuiLeft() + 7, getGuiTop() + 17, 7, 17, 162, 45);
            poseStack.m_85849_();
        }

        // Colour goes back to full alpha, so the flame and the bars below are drawn opaque.
        RenderSystem.m_69461_();
        RenderSystem.m_157429_(1, 1, 1, 1);

        if (blockEntity.m_58900_().m_61143_(FireInterface.LIT)) {
            m_93228_(poseStack, getGuiLeft() + 81, getGuiTop() + 64, 233, 64, 14, 14);
        }

        // Fill height is amount * 58 / capacity rounded down, e.g. 2000 of 4000 gives 29, so the
        // fluid starts at top + 42 and grows up from the bar's bottom at top + 71.
        int fluidBar = Math.floorDiv(blockEntity.getFluidOut().getFluidAmount() * 58, blockEntity.getFluidOut().getCapacity());
        RenderHelper.drawFluid(getGuiLeft() + 174, getGuiTop() + 71 - fluidBar, blockEntity.getFluidOut().getFluid(), 16, fluidBar);
        RenderSystem.m_157456_(0, gui);
        RenderSystem.m_157429_(1, 1, 1, 1);
        // The frame from u 203 is drawn over the fluid after the texture is bound again, since
        // drawing the fluid may leave another texture bound.
        m_93228_(poseStack, getGuiLeft() + 174, getGuiTop() + 13, 203, 13, 16, 58);
        int energyBar = Math.floorDiv(blockEntity.getEnergyOut().getEnergyStored() * 58, blockEntity.getEnergyOut().getMaxEnergyStored());
        // The energy bar is anchored at the bottom in the same way: 5000 of 10000 gives 29, drawn
        // at top + 42 from v 41, so the visible slice is always the lower part of the sprite,
        // ending at v 70.
        m_93228_(poseStack, getGuiLeft() + 193, getGuiTop() + 71 - energyBar, 219, 70 - energyBar, 3, energyBar);
    }

    @Override
    protected void m_7027_(@NotNull PoseStack poseStack, int mouseX, int mouseY) {
        f_96547_.m_92889_(poseStack, f_96539_, f_97728_, f_97729_, 0x404040);
        // The second label is shifted 28 pixels down from its usual place to fit the taller
        // layout.
        f_96547_.m_92889_(poseStack, f_169604_, f_97730_, f_97731_ + 28, 0x404040);
    }

    private void drawFluidTip(int mouseX, int mouseY, int x, int y, int width, int height) {
        // The box is widened by one pixel on the left and top so that, with the strict checks in
        // isMouseover, the hit range becomes x through x + width - 1, e.g. 173 to 190 from the
        // left edge.
        if (isMouseover(mouseX, mouseY, x - 1, y - 1, width + 1, height + 1)) {
            FluidStack fluidStack = blockEntity.getFluidOut().getFluid();
            // The default text is the fluid key with no argument, followed by the empty-fluid key;
            // it is replaced below whenever the tank holds anything.
            Component tip = new TranslatableComponent("tooltip.fire_crafting.fluid").m_7220_(new TranslatableComponent("tooltip.fire_crafting.fluid_empty"));

            if (!fluidStack.isEmpty()) {
                // The count reads amount/capacity with a trailing space, e.g. "500/4000 " in blue,
                // and is passed as the argument of the fluid key before the fluid's display name.
                Component count = new TextComponent(fluidStack.getAmount() + "/" + blockEntity.getFluidOut().getCapacity() + " ").m_130940_(ChatFormatting.BLUE);
                tip = new TranslatableComponent("tooltip.fire_crafting.fluid", count).m_7220_(fluidStack.getDisplayName());
            }

            ArrayList<Component> list = new ArrayList<>();
            list.add(tip);
            m_96597_(new PoseStack(), list, mouseX, mouseY);
        }
    }

    private void drawEnergyTip(int mouseX, int mouseY, int x, int y, int width, int height) {
        if (isMouseover(mouseX, mouseY, x, y, width, height)) {
            ArrayList<Component> list = new ArrayList<>();
            // The stored energy is put into a TranslatableComponent as its key, followed by " FE",
            // and shown in yellow after the energy label.
            list.add(new TranslatableComponent("tooltip.fire_crafting.energy").m_7220_(
                    new TranslatableComponent(blockEntity.getEnergyOut().getEnergyStored() + " FE").m_130940_(ChatFormatting.YELLOW)
            ));
            m_96597_(new PoseStack(), list, mouseX, mouseY);
        }
    }

    public boolean isMouseover(int mouseX, int mouseY, int x, int y, int width, int height) {
        // All four checks are strict, so a point lying exactly on any edge is outside; e.g. x 191
        // and width 6 accept only 192 to 196.
        return mouseX > x && x + width > mouseX && mouseY > y && y + height > mouseY;
    }
}

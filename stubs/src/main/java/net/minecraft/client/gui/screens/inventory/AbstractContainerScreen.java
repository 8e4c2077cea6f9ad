package net.minecraft.client.gui.screens.inventory;
// Stand-in for Minecraft (stubs/): a screen over a menu; renders background, widgets, slot items and labels, all recorded.

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = f_97727_ - 94;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        super.m_86412_(poseStack, mouseX, mouseY, partialTick);
        // Only slot items are drawn; Minecraft also highlights the hovered slot and draws the
        // stack held on the cursor.
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) {
                f_96542_.m_115123_(slot.m_7993_(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
            }
        }
        m_7027_(poseStack, mouseX, mouseY);
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        f_96547_.m_92889_(poseStack, f_96539_, f_97728_, f_97729_, 0x404040);
        f_96547_.m_92889_(poseStack, f_169604_, f_97730_, f_97731_, 0x404040);
    }

    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
        Slot slot = getSlotUnderMouse(mouseX, mouseY);
        if (slot != null && slot.m_6657_() && f_97732_.m_142621_().m_41619_()) {
            // Only the item's hover name is shown, whereas Minecraft shows the item's full tooltip
            // lines.
            m_96597_(poseStack, List.of(slot.m_7993_().m_41786_()), mouseX, mouseY);
        }
    }

    public Slot getSlotUnderMouse(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_;
            double y = mouseY - f_97736_;
            // Slots are matched here whether active or not, whereas Minecraft's hovered-slot
            // lookup skips inactive slots.
            if (x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}

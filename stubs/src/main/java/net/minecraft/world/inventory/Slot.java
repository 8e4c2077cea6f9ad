package net.minecraft.world.inventory;
// Stand-in for Minecraft (stubs/): one slot of a menu, showing one index of a Container at x, y.

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.slot = index;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_7993_() {
        return container.getItem(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        container.setItem(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        if (container != null) {
            container.setChanged();
        }
    }

    /**
     * Fixed at 64 here. Minecraft takes the container's max stack size.
     */
    public int m_6641_() {
        return 64;
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.getMaxStackSize());
    }

    public ItemStack m_6201_(int amount) {
        return container.removeItem(slot, amount);
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public boolean allowModification(Player player) {
        return m_8010_(player) && m_5857_(m_7993_());
    }

    public Optional<ItemStack> tryRemove(int count, int decrement, Player player) {
        if (!m_8010_(player)) {
            return Optional.empty();
        }

        if (!allowModification(player) && decrement < m_7993_().m_41613_()) {
            return Optional.empty();
        }

        ItemStack removed = m_6201_(Math.min(count, decrement));

        if (removed.m_41619_()) {
            return Optional.empty();
        }

        if (m_7993_().m_41619_()) {
            m_5852_(ItemStack.f_41583_);
        }

        return Optional.of(removed);
    }

    public ItemStack m_150656_(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) {
            return stack;
        }

        ItemStack current = m_7993_();
        int moved = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - current.m_41613_());

        if (current.m_41619_()) {
            m_5852_(stack.m_41620_(moved));
        } else if (ItemStack.isSameItemSameTags(current, stack)) {
            stack.m_41774_(moved);
            current.m_41769_(moved);
            m_5852_(current);
        }

        return stack;
    }
}

package net.minecraft.world.inventory;
// Stand-in for Minecraft (stubs/): a menu of slots with the carried stack, pick-up clicks and shift-click moves.

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    /**
     * containerId is dropped here. Minecraft keeps it as the menu's id.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }

        return menuType;
    }

    public abstract boolean m_6875_(Player player);

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int slotId) {
        return f_38839_.get(slotId);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public boolean m_6366_(Player player, int id) {
        return false;
    }

    public ItemStack m_7648_(Player player, int index) {
        return f_38839_.get(index).m_7993_();
    }

    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Only pick-up and shift-click are handled here. Minecraft also handles swap, clone,
        // throw, drag and pick-all clicks, and a click at slot -999 drops the carried stack.
        if ((clickType != ClickType.PICKUP && clickType != ClickType.QUICK_MOVE) || (button != 0 && button != 1) || slotId < 0) {
            return;
        }

        boolean primary = button == 0;
        Slot slot = f_38839_.get(slotId);

        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) {
                return;
            }

            ItemStack moved = m_7648_(player, slotId);

            while (!moved.m_41619_() && isSame(slot.m_7993_(), moved)) {
                moved = m_7648_(player, slotId);
            }

            return;
        }

        ItemStack inSlot = slot.m_7993_();
        ItemStack carried = m_142621_();

        // The click overrides of the carried stack and the slot item, which Minecraft tries first,
        // are skipped here.
        if (inSlot.m_41619_()) {
            if (!carried.m_41619_()) {
                setCarried(slot.m_150656_(carried, primary ? carried.m_41613_() : 1));
            }
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                int count = primary ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                Optional<ItemStack> taken = slot.tryRemove(count, Integer.MAX_VALUE, player);
                taken.ifPresent(stack -> {
                    setCarried(stack);
                    slot.m_142406_(player, stack);
                });
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                    setCarried(slot.m_150656_(carried, primary ? carried.m_41613_() : 1));
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    slot.m_5852_(carried);
                    setCarried(inSlot);
                }
            } else if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                Optional<ItemStack> taken = slot.tryRemove(inSlot.m_41613_(), carried.getMaxStackSize() - carried.m_41613_(), player);
                taken.ifPresent(stack -> {
                    carried.m_41769_(stack.m_41613_());
                    slot.m_142406_(player, stack);
                });
            }
        }

        slot.m_6654_();
    }

    private static boolean isSame(ItemStack a, ItemStack b) {
        return a == b || (!a.m_41619_() && !b.m_41619_() && a.m_41656_(b));
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;

        if (stack.getMaxStackSize() > 1) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack inSlot = slot.m_7993_();

                if (!inSlot.m_41619_() && ItemStack.isSameItemSameTags(stack, inSlot)) {
                    int total = inSlot.m_41613_() + stack.m_41613_();
                    int maxSize = Math.min(slot.m_6641_(), stack.getMaxStackSize());

                    if (total <= maxSize) {
                        stack.m_41764_(0);
                        inSlot.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (inSlot.m_41613_() < maxSize) {
                        stack.m_41774_(maxSize - inSlot.m_41613_());
                        inSlot.m_41764_(maxSize);
                        slot.m_6654_();
                        moved = true;
                    }
                }

                i += reverse ? -1 : 1;
            }
        }

        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;

            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);

                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_6641_())));
                    slot.m_6654_();
                    moved = true;
                    break;
                }

                i += reverse ? -1 : 1;
            }
        }

        return moved;
    }
}

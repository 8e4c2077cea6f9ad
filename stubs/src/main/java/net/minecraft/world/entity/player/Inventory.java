package net.minecraft.world.entity.player;
// Stand-in for Minecraft (stubs/): a player's inventory: 36 main slots (0-8 the hotbar, `selected` the held one),
// then 4 armour slots and the off hand, 41 in all as a Container.

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack getSelected() {
        return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.f_41583_;
    }

    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        // Merges into matching main slots in index order. Minecraft tries the selected hotbar slot
        // first, then the off hand, and only then the rest; this stub never fills the off hand.
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack inSlot = items.get(i);

            if (!inSlot.m_41619_() && ItemStack.isSameItemSameTags(inSlot, stack) && inSlot.m_41613_() < Math.min(inSlot.getMaxStackSize(), getMaxStackSize())) {
                int moved = Math.min(stack.m_41613_(), Math.min(inSlot.getMaxStackSize(), getMaxStackSize()) - inSlot.m_41613_());
                inSlot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }

        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
            }
        }

        return stack.m_41619_();
    }

    private NonNullList<ItemStack> compartmentOf(int slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                return compartment;
            }

            slot -= compartment.size();
        }

        return null;
    }

    private int indexIn(int slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                return slot;
            }

            slot -= compartment.size();
        }

        return -1;
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        NonNullList<ItemStack> compartment = compartmentOf(slot);
        return compartment == null ? ItemStack.f_41583_ : compartment.get(indexIn(slot));
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        return stack.m_41619_() || amount <= 0 ? ItemStack.f_41583_ : stack.m_41620_(amount);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        NonNullList<ItemStack> compartment = compartmentOf(slot);

        if (compartment != null) {
            compartment.set(indexIn(slot), stack);
        }
    }

    @Override
    public void setChanged() {
    }
}

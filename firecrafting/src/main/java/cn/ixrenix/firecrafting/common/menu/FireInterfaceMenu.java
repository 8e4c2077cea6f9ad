/*
 * Builds the container menu for a fire interface block entity. It adds 36 player slots, then 18
 * ingredient slots backed by the entity's input handler, then 9 take-only product slots from its
 * output handler, so the menu indices run 0-35, 36-53 and 54-62. A second set of 18 filter slots
 * over the entity's filter handler is kept aside. Menu button 0 toggles filter mode, which swaps
 * these filter slots into list positions 36-53 in place of the ingredient slots. While filter mode
 * is on, clicks on those positions store a one-item copy of the carried stack instead of moving
 * items, and shift-clicks below the ingredient range end move nothing.
 */
package cn.ixrenix.firecrafting.common.menu;

import cn.ixrenix.firecrafting.common.block.entity.FireInterfaceEntity;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class FireInterfaceMenu extends AbstractContainerMenu {
    private final FireInterfaceEntity blockEntity;
    private final ImmutableList<Slot> ingredientSlots;
    private final ImmutableList<Slot> filterSlots;
    /**
     * This flag belongs to each menu instance and starts false, so the ingredient slots are shown
     * first.
     */
    private boolean filter = false;

    public FireInterfaceMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // This constructor is the one built from a buffer; the buffer carries only the block
        // position, which is read back here.
        this(id, playerInv, buf.m_130135_());
    }

    public FireInterfaceMenu(int id, Inventory playerInv, BlockPos pos) {
        super(ModMenuTypes.FIRE_INTERFACE_MENU.get(), id);
        // Looks up the block entity in the player's own level. A block entity of another type at
        // pos makes the cast throw ClassCastException.
        this.blockEntity = (FireInterfaceEntity) playerInv.f_35978_.f_19853_.m_7702_(pos);

        ImmutableList<Slot> playerSlots = buildPlayerInvSlot(playerInv);
        ingredientSlots = buildIngredientSlots();
        ImmutableList<Slot> productSlots = buildProductSlots();
        filterSlots = buildFilterSlot();

        // The adding order fixes the indices that the other methods hard-code: player slots 0-35,
        // ingredients 36-53, products 54-62. The filter slots are never added.
        addSlots(playerSlots);
        addSlots(ingredientSlots);
        addSlots(productSlots);
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Requires the same level and a distance under 6 from the block's corner offset by 0.5 on
        // each axis, its centre.
        return blockEntity.m_58904_() == player.m_183503_() && player.m_20182_().m_82554_(Vec3.m_82528_(blockEntity.m_58899_()).m_82520_(0.5, 0.5, 0.5)) < 6;
    }

    @Override
    public boolean m_6366_(@NotNull Player player, int id) {
        // Id 0 is the only button handled, and the method returns false for every id.
        if (id == 0) {
            filter = !filter;

            if (filter) {
                int filterSlotsSize = filterSlots.size();

                for (int i = 0; i < filterSlotsSize; i++) {
                    Slot slot = filterSlots.get(i);
                    // Overwrites list entries 36 to 53 in place, so the swapped-in slots take over
                    // the screen positions and indices of the slots they replace.
                    f_38839_.set(36 + i, slot);
                }
            } else {
                int ingredientSlotsSize = ingredientSlots.size();
                for (int i = 0; i < ingredientSlotsSize; i++) {
                    Slot slot = ingredientSlots.get(i);
                    f_38839_.set(36 + i, slot);
                }
            }
        }

        return false;
    }

    private ImmutableList<Slot> buildPlayerInvSlot(Inventory playerInv) {
        ImmutableList.Builder<Slot> builder = ImmutableList.builder();


        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main inventory indices 9-35 fill three rows starting at y 111. For example, row
                // 2, column 8 is index 35 at x 152, y 147.
                builder.add(new Slot(playerInv, column + row * 9 + 9, 8 + column * 18, 111 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0-8 sit in their own row at y 169.
            builder.add(new Slot(playerInv, col, 8 + col * 18, 169));
        }

        return builder.build();
    }

    private ImmutableList<Slot> buildIngredientSlots() {
        ImmutableList.Builder<Slot> builder = ImmutableList.builder();

        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 9; column++) {
                // Two rows 27 pixels apart, at y 18 and y 45, with handler indices running 0-17
                // across the rows.
                builder.add(new SlotItemHandler(blockEntity.getItemIn(), column + row * 9, 8 + column * 18, 18 + row * 27));
            }
        }

        return builder.build();
    }

    private ImmutableList<Slot> buildProductSlots() {
        ImmutableList.Builder<Slot> builder = ImmutableList.builder();

        for (int col = 0; col < 9; col++) {
            builder.add(new SlotItemHandler(blockEntity.getItemOut(), col, 8 + col * 18, 81) {
                @Override
                public boolean m_5857_(@NotNull ItemStack stack) {
                    // Nothing may be placed into a product slot; items can only be taken out.
                    return false;
                }
            });
        }

        return builder.build();
    }

    private ImmutableList<Slot> buildFilterSlot() {
        ImmutableList.Builder<Slot> builder = ImmutableList.builder();

        int index = 36;
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 9; column++) {
                // Uses the same handler indices and screen positions as the ingredient slots, so
                // after a swap the filter slots appear in exactly the same places.
                SlotItemHandler slot = new SlotItemHandler(blockEntity.getFilter(), column + row * 9, 8 + column * 18, 18 + row * 27) {
                    @NotNull
                    @Override
                    public ItemStack m_150656_(@NotNull ItemStack stack, int count) {
                        // Stores a one-item copy and returns the offered stack unchanged, so
                        // inserting here leaves the inserted stack whole.
                        m_5852_(stack.m_41777_().m_41620_(1));
                        return stack;
                    }
                };
                // These slots never go through the slot-adding call, which is what assigns a
                // slot's index. Each one therefore gets, by hand, the index 36-53 of the
                // ingredient slot it replaces.
                slot.f_40219_ = index++;
                builder.add(slot);
            }
        }

        return builder.build();
    }

    private void addSlots(List<Slot> slots) {
        for (Slot slot : slots) {
            m_38897_(slot);
        }
    }

    @Override
    public void m_150399_(int slotId, int dragType, @NotNull ClickType clickType, @NotNull Player player) {
        // Negative ids, such as clicks outside any slot, give no slot and go straight to the
        // default handling.
        Slot slot = slotId < 0 ? null : m_38853_(slotId);

        // In filter mode, ids 36-53 set the slot to the carried stack copied with count 1. The
        // carried stack itself is not changed, and the normal click logic is skipped.
        if (filter && slot != null && slotId < 54 && slotId > 35) {
            ItemStack copyStack = m_142621_().m_41777_();
            copyStack.m_41764_(1);
            slot.m_5852_(copyStack);

            return;
        }

        super.m_150399_(slotId, dragType, clickType, player);
    }

    @NotNull
    @Override
    public ItemStack m_7648_(@NotNull Player player, int slotIn) {
        // Reads the live slot list, so in filter mode an index of 36-53 yields a filter slot.
        Slot slot = f_38839_.get(slotIn);

        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack itemStack = slot.m_7993_();
        ItemStack stack = itemStack.m_41777_();
        int invStart = 0;
        int invEnd = invStart + 27;
        int hotEnd = invEnd + 9;
        // The range boundaries are: main inventory 0-26, hotbar 27-35, and ingredients from 36 up
        // to 36 plus the input handler's slot count.
        int inEnd = hotEnd + blockEntity.getItemIn().getSlots();

        // In normal mode, player slots move only into the ingredient range.
        if (slotIn < hotEnd && !filter) {
            if (!m_38903_(itemStack, hotEnd, inEnd, false)) {
                return ItemStack.f_41583_;
            }
        } else if (filter && slotIn < inEnd) {
            return ItemStack.f_41583_;
        } else if (!m_38903_(itemStack, invEnd, hotEnd, false) && !m_38903_(itemStack, invStart, invEnd, false)) {
            return ItemStack.f_41583_;
        }

        if (itemStack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        // An unchanged count means nothing moved, and returning empty stops the caller from
        // repeating the move. For example, 64 items with room for only 40 leaves 24 in the slot
        // and returns the 64-count copy.
        if (itemStack.m_41613_() == stack.m_41613_()) {
            return ItemStack.f_41583_;
        }

        slot.m_142406_(player, itemStack);

        return stack;
    }

    public FireInterfaceEntity getBlockEntity() {
        return blockEntity;
    }

    public boolean isFilter() {
        return filter;
    }
}

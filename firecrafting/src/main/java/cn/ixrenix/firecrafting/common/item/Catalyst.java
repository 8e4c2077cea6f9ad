/*
 * Defines a catalyst item whose "orientation" value, kept in the stack's tag, selects a side.
 * Using the item steps the value through -1, 0, 1, 2, 3, 4, 5 and back to -1. The tooltip shows
 * the translated name of the current side, or "none" for -1 or any value outside 0..5. The static
 * getOrientation reads the same tag for other code and returns -1 for a stack without it or one
 * that is not a Catalyst.
 */
package cn.ixrenix.firecrafting.common.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Catalyst extends Item {
    /**
     * Each tooltip line is the shared "base" key followed by a side-specific key. They are built
     * once per item instance and reused on every tooltip call.
     */
    private final MutableComponent none = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.none"));
    private final MutableComponent down = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.down"));
    private final MutableComponent up = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.up"));
    private final MutableComponent east = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.east"));
    private final MutableComponent west = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.wast"));
    private final MutableComponent south = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.south"));
    private final MutableComponent north = Component.m_237115_("firecrafting.item.tooltip.catalyst.base").m_7220_(Component.m_237115_("firecrafting.item.tooltip.catalyst.north"));

    public Catalyst() {
        super(new Properties());
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);
        CompoundTag root = item.m_41784_();
        // A catalyst without a stored orientation counts as "none" (-1)
        int orientation = root.m_128441_("orientation") ? root.m_128451_("orientation") : -1;
        // Cycles forward with a wrap at 5. For example, a stored 2 becomes 3, a stored 5 becomes
        // -1, and a missing tag (read as -1) becomes 0.
        root.m_128405_("orientation", orientation >= 5 ? -1 : orientation + 1);
        return InteractionResultHolder.m_19090_(item);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, @NotNull List<Component> components, @NotNull TooltipFlag isAdvanced) {
        CompoundTag root = stack.m_41784_();
        int orientation = -1;

        if (root.m_128441_("orientation")) {
            orientation = root.m_128451_("orientation");
        }

        // Index order is down, up, north, south, west, east.
        switch (orientation) {
            case 0 -> components.add(down);
            case 1 -> components.add(up);
            case 2 -> components.add(north);
            case 3 -> components.add(south);
            case 4 -> components.add(west);
            case 5 -> components.add(east);
            default -> components.add(none);
        }
    }

    public static int getOrientation(ItemStack catalyst) {
        // Non-catalyst stacks report -1, the same as "no side", so callers need no separate type
        // check.
        if (!(catalyst.m_41720_() instanceof Catalyst)) {
            return -1;
        }

        CompoundTag tag = catalyst.m_41784_();

        if (tag.m_128441_("orientation")) {
            return tag.m_128451_("orientation");
        }

        return -1;
    }
}

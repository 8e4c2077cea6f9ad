/*
 * A timed list of item stacks whose state follows catalysts. It starts expired, each add records
 * the time, and it is marked latest when the added item, or the last item of an added list, is a
 * catalyst. The nested Serializer stores the items, the time and the latest flag in one compound
 * tag and rebuilds the container from it.
 */
package cn.ixrenix.firecrafting.common.crafting.timeditems;

import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/**
 * 催化剂临时物品容器，只要容器内最新放入的物品是催化剂那么容器就是有效的。如果放入的物品序列是全非催化剂
 * 那么容器就是过期的
 */
public class CatalystTimedItems extends TimedItems {
    public CatalystTimedItems() {
        super();
        // A new container counts as expired until a catalyst is added.
        setExpired();
    }

    @Override
    public void addItem(ItemStack item) {
        silentAddItem(item);
        setTime();

        // Only a catalyst calls setLatest; adding a non-catalyst does not set the flag here.
        if (item.m_41720_() instanceof Catalyst) {
            setLatest();
        }
    }

    @Override
    public void addItems(List<ItemStack> items) {
        silentAddItems(items);
        setTime();

        // Only the last item of the list decides. items must not be empty, or the index lookup
        // throws.
        if (items.get(items.size() - 1).m_41720_() instanceof Catalyst) {
            setLatest();
        }
    }

    @Override
    public ITimedItemsSerializer<?> getSerializer() {
        return FireCraftingSerializers.CATALYST_TIMED_ITEMS.get();
    }

    public static final class Serializer implements ITimedItemsSerializer<CatalystTimedItems> {
        @Override
        public Tag toNBT(CatalystTimedItems timedItems) {
            CompoundTag root = new CompoundTag();
            ListTag items = new ListTag();
            root.m_128365_("items", items);

            for (ItemStack item : timedItems.getItems()) {
                items.add(item.serializeNBT());
            }

            root.m_128405_("time", timedItems.getTime());
            root.m_128379_("latest", timedItems.isLatest());
            return root;
        }

        @Override
        public CatalystTimedItems fromNBT(Tag nbt) {
            if (nbt.m_7060_() != Tag.TAG_COMPOUND) {
                throw new RuntimeException("Illegal NBT. Require compound tag.");
            }

            // The container is rebuilt through the constructor, so it starts expired.
            // silentAddItem restores the items, the saved time is applied next, and latest is set
            // again only if it was saved as true.
            CatalystTimedItems timedItems = new CatalystTimedItems();
            CompoundTag compoundNBT = (CompoundTag) nbt;

            for (Tag itemNBT : compoundNBT.m_128437_("items", Tag.TAG_COMPOUND)) {
                ItemStack item = ItemStack.m_41712_((CompoundTag) itemNBT);
                timedItems.silentAddItem(item);
            }

            timedItems.setTime(compoundNBT.m_128451_("time"));

            if (compoundNBT.m_128471_("latest")) {
                timedItems.setLatest();
            }

            return timedItems;
        }
    }
}

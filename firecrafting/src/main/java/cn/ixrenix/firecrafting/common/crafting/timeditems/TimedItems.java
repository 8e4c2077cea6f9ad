/*
 * Keeps the burned items collected at one spot, together with an age counter and a latest flag.
 * Stacks are split into single entries up to Config.WORLD_MAX_COUNT. The public add methods also
 * reset the age to 0 and mark the holder latest, while the silent variants leave both alone. tick
 * advances the age, and isOvertime compares it with Config.WORLD_MAX_TIME. The nested Serializer
 * stores items, time and latest, and rebuilds through silentAddItem so that loading keeps the
 * saved time and flag.
 */
package cn.ixrenix.firecrafting.common.crafting.timeditems;

import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/**
 * 一个位置上烧掉的物品。时间从最后一次放入算起，每个物品按单个存放，最多Config.WORLD_MAX_COUNT个
 */
public class TimedItems implements ITimedItems {
    /**
     * One entry per single item, so a stack of 3 takes 3 entries.
     */
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Ticks since the last public add; starts at 0.
     */
    private int time;
    /**
     * A new holder counts as latest until setExpired is called.
     */
    private boolean latest = true;

    @Override
    public void tick() {
        time++;
    }

    @Override
    public boolean isOvertime() {
        // With WORLD_MAX_TIME at 100, the 100th tick after the last add makes this true.
        return time >= Config.WORLD_MAX_TIME.get();
    }

    @Override
    public int getTime() {
        return time;
    }

    @Override
    public void setTime() {
        time = 0;
    }

    @Override
    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void addItem(ItemStack item) {
        silentAddItem(item);
        setTime();
        setLatest();
    }

    @Override
    public void addItems(List<ItemStack> items) {
        silentAddItems(items);
        setTime();
        setLatest();
    }

    /**
     * 只放入物品，不动时间和最新标记。一叠拆成单个，超出上限的丢弃
     */
    public void silentAddItem(ItemStack item) {
        // The limit stops the loop: with a limit of 8 and 6 stored, a stack of 5 adds 2 entries
        // and the other 3 items are dropped. A stack with count 0 adds nothing.
        for (int i = 0; i < item.m_41613_() && items.size() < Config.WORLD_MAX_COUNT.get(); i++) {
            ItemStack one = item.m_41777_();
            one.m_41764_(1);
            items.add(one);
        }
    }

    public void silentAddItems(List<ItemStack> items) {
        for (ItemStack item : items) {
            silentAddItem(item);
        }
    }

    /**
     * A read-only view of the stored stacks, oldest first.
     */
    @Override
    public List<ItemStack> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public boolean isLatest() {
        return latest;
    }

    @Override
    public void setLatest() {
        latest = true;
    }

    @Override
    public void setExpired() {
        latest = false;
    }

    @Override
    public ITimedItemsSerializer<?> getSerializer() {
        return FireCraftingSerializers.TIMED_ITEMS.get();
    }

    /**
     * Same tag layout as CatalystTimedItems.Serializer: "items", "time", "latest".
     */
    public static final class Serializer implements ITimedItemsSerializer<TimedItems> {
        @Override
        public Tag toNBT(TimedItems timedItems) {
            CompoundTag root = new CompoundTag();
            ListTag items = new ListTag();

            for (ItemStack item : timedItems.getItems()) {
                items.add(item.serializeNBT());
            }

            root.m_128365_("items", items);
            root.m_128405_("time", timedItems.getTime());
            root.m_128379_("latest", timedItems.isLatest());
            return root;
        }

        @Override
        public TimedItems fromNBT(Tag nbt) {
            if (!(nbt instanceof CompoundTag root)) {
                throw new RuntimeException("Illegal NBT. Require compound tag.");
            }

            TimedItems timedItems = new TimedItems();

            // Loading goes through silentAddItem, so entries beyond the current WORLD_MAX_COUNT
            // are dropped and the saved time is not reset.
            for (Tag itemNBT : root.m_128437_("items", Tag.TAG_COMPOUND)) {
                timedItems.silentAddItem(ItemStack.m_41712_((CompoundTag) itemNBT));
            }

            timedItems.setTime(root.m_128451_("time"));

            // A new holder is already latest, so only a saved false needs a call.
            if (!root.m_128471_("latest")) {
                timedItems.setExpired();
            }

            return timedItems;
        }
    }
}

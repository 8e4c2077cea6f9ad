/*
 * Keeps a list of item stacks with a countdown for each block position, stored as SavedData under
 * the name FireCraft. getInstance loads it through read or starts with an empty map. addItem adds
 * stacks and restarts the countdown, tick counts every position down and drops expired ones, and
 * m_7176_ writes the map in the NBT layout that read parses back. TimedTask runs a fire recipe on
 * a fixed interval and can write its own state to a tag.
 */
package cn.ixrenix.firecrafting.common.world;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.api.common.state.enums.RecipeActionResult;
import cn.ixrenix.firecrafting.common.Config;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class FireCraftingSavedData extends SavedData
{
    /**
     * Keys are the strings pos.m_123344_() gives, so every lookup must build the key the same way.
     */
    private Map<String, TimedItems> stacksInPos;
    private List<TimedTask> timedTasks;
    private static final String NAME = "FireCraft";
    private static final String KEY_COUNT = "count";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_TIME = "time";
    private static final String KEY_ROOT = "fc";

    public FireCraftingSavedData(Map<String, TimedItems> stacksInPos)
    {
        this.stacksInPos = stacksInPos;
    }

    public static FireCraftingSavedData getInstance(ServerLevel serverWorld)
    {
        // read rebuilds the data from a stored tag, and the supplier gives an empty HashMap when
        // nothing is stored under NAME.
        return serverWorld.m_8895_().m_164861_(FireCraftingSavedData::read, () -> new FireCraftingSavedData(Maps.newHashMap()), NAME);
    }

    public boolean addItem(BlockPos pos, ItemStack stack)
    {
        // The default is put into the map only when it holds no items, so an existing list is
        // reused and a fresh one gets registered.
        TimedItems timedItems = stacksInPos.getOrDefault(pos.m_123344_(), new TimedItems());

        if (timedItems.isEmpty())
        {
            stacksInPos.put(pos.m_123344_(), timedItems);
        }

        m_77762_();

        int count = stack.m_41613_();

        // Calls m_41620_(1) once per unit of the starting count, and each TimedItems.addItem call
        // restarts the countdown even when the list is full and the piece is not kept.
        for (int i = 0; i < count; i++)
        {
            timedItems.addItem(stack.m_41620_(1));
        }

        // True when the stack ends m_41619_ or its count fell below where it started.
        return stack.m_41619_() || stack.m_41613_() < count;
    }

    public List<ItemStack> getStacks(BlockPos pos)
    {
        if (stacksInPos.containsKey(pos.m_123344_()))
        {
            // Returns the stored list itself, not a copy.
            return stacksInPos.get(pos.m_123344_()).getItems();
        }
        else
        {
            return new ArrayList<>();
        }
    }

    public Map<String, TimedItems> getStacksInPos()
    {
        return stacksInPos;
    }

    public void setStacksInPos(Map<String, TimedItems> stacksInPos)
    {
        this.stacksInPos = stacksInPos;
        m_77762_();
    }

    public void removeByPos(BlockPos pos)
    {
        stacksInPos.remove(pos.m_123344_());
        m_77762_();
    }

    public void tick()
    {
        if (stacksInPos.isEmpty())
        {
            return;
        }

        // Expired keys are gathered first and removed after the forEach, since removing from a
        // HashMap while iterating it throws ConcurrentModificationException.
        ArrayList<String> poss = new ArrayList<>();
        stacksInPos.forEach((key, value) ->
        {
            boolean remove = value.tick();

            if (remove)
            {
                poss.add(key);
            }
        });
        poss.forEach(p -> stacksInPos.remove(p));
        // Calls m_77762_ on every tick while any position is stored, because each countdown
        // changed.
        m_77762_();
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(@NotNull CompoundTag tag)
    {
        Set<Map.Entry<String, TimedItems>> set = stacksInPos.entrySet();
        Iterator<Map.Entry<String, TimedItems>> iterator = set.iterator();
        // size is fixed before the loop and the single iterator advances once per index, so index
        // i, its key, its items and times[i] all belong to the same entry.
        int size = set.size();
        CompoundTag root = new CompoundTag();
        root.m_128405_(KEY_COUNT, size);
        CompoundTag itemsTag = new CompoundTag();
        int[] times = new int[size];

        // Entry i stores its position under "i" and its items under "-i"
        for (int i = 0; i < size; i++)
        {
            Map.Entry<String, TimedItems> entry = iterator.next();
            itemsTag.m_128359_(String.valueOf(i), entry.getKey());
            times[i] = entry.getValue().getTime();
            ListTag items = new ListTag();
            List<ItemStack> value = entry.getValue().getItems();

            for (int j = 0; j < value.size(); j++)
            {
                ItemStack stack = value.get(j);
                items.add(j, stack.serializeNBT());
            }

            itemsTag.m_128365_("-" + i, items);
        }

        // Countdowns go into one int array indexed like the entries, rather than one value per
        // entry.
        itemsTag.m_128385_(KEY_TIME, times);
        root.m_128365_(KEY_ITEMS, itemsTag);

        tag.m_128365_(KEY_ROOT, root);
        return tag;
    }

    public static FireCraftingSavedData read(CompoundTag tag)
    {
        CompoundTag root = tag.m_128469_(KEY_ROOT);
        int count = root.m_128451_(KEY_COUNT);
        CompoundTag itemsTag = root.m_128469_(KEY_ITEMS);
        int[] times = itemsTag.m_128465_(KEY_TIME);
        HashMap<String, TimedItems> stacksInPos = new HashMap<>();

        for (int i = 0; i < count; i++)
        {
            String pos = itemsTag.m_128461_(String.valueOf(i));
            ArrayList<ItemStack> stacks = new ArrayList<>();

            // Only compound tags, the form written by serializeNBT, are read.
            for (Tag item : itemsTag.m_128437_("-" + i, Tag.TAG_COMPOUND))
            {
                stacks.add(ItemStack.m_41712_((CompoundTag) item));
            }

            TimedItems timedItems = new TimedItems();
            timedItems.setItems(stacks);
            timedItems.setTime(times[i]);
            stacksInPos.put(pos, timedItems);
        }

        return new FireCraftingSavedData(stacksInPos);
    }

    private static class TimedItems
    {
        private int time = 0;
        private ArrayList<ItemStack> items = new ArrayList<>();

        public void addItem(ItemStack stack)
        {
            time = Config.WORLD_MAX_TIME.get();

            // Once the list holds WORLD_MAX_COUNT stacks, further stacks are not kept.
            if (items.size() < Config.WORLD_MAX_COUNT.get())
            {
                items.add(stack);
            }
        }

        public boolean isEmpty()
        {
            return items.isEmpty();
        }

        public List<ItemStack> getItems()
        {
            return items;
        }

        public void setItems(ArrayList<ItemStack> items)
        {
            this.items = items;
        }

        public boolean tick()
        {
            // Decrements first, then reports expiry: starting at 3, calls leave 2, 1, 0 and then
            // -1, and only that fourth call returns true.
            return --time == -1;
        }

        public int getTime()
        {
            return time;
        }

        public void setTime(int time)
        {
            this.time = time;
        }
    }

    private static class TimedTask
    {
        private int time;
        private final int interval;
        private final BlockPos pos;
        private final Level world;
        private final IFireRecipe task;

        public TimedTask(int time, BlockPos pos, int interval, Level world, IFireRecipe task)
        {
            this.time = time;
            this.interval = interval;
            this.pos = pos;
            this.world = world;
            this.task = task;
        }

        /**
         * Total time is interval times the repeat count, e.g. interval 20 and times 3 give 60.
         */
        public TimedTask(int interval, int times, BlockPos pos, Level world, IFireRecipe task)
        {
            this.time = interval * times;
            this.interval = interval;
            this.pos = pos;
            this.world = world;
            this.task = task;
        }

        public RecipeActionResult action()
        {
            // The recipe acts only when time is a multiple of interval: with time 60 and interval
            // 20 it acts at 60, counts 59 down to 41 as TIME_MISMATCH, then acts at 40. A fire
            // mismatch leaves time unchanged, so the same step is retried on the next call.
            if (time % interval == 0)
            {
                if (task.matchFire(pos.m_7495_(), world))
                {
                    time--;
                    return task.doAction(pos, world);
                }
                else
                {
                    return RecipeActionResult.FIRE_MISMATCH;
                }
            }
            else
            {
                time--;
                return RecipeActionResult.TIME_MISMATCH;
            }
        }

        public CompoundTag save()
        {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("time", time);
            tag.m_128405_("interval", interval);
            // The position is saved as a three-int array, and the level key as two strings taken
            // from m_46472_().
            tag.m_128385_("pos", new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
            tag.m_128359_("world_r", world.m_46472_().getRegistryName().toString());
            tag.m_128359_("world_l", world.m_46472_().m_135782_().toString());
            tag.m_128359_("task", task.m_6423_().toString());
            return tag;
        }
    }
}

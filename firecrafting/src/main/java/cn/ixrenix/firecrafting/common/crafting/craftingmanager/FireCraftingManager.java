/*
 * Default fire crafting manager. It keeps, for each block position, the items burned there, plus a
 * list of running world tasks. matchRecipe returns the first fire-crafting recipe that accepts a
 * position's items. addTask starts that recipe's task and clears the position's items, so a craft
 * consumes what was burned. The caller ticks tasks through performTask and removes them by index.
 * save and load write both collections to NBT, tagging each entry with its serializer's registry
 * name so load can look the serializer up again.
 */
package cn.ixrenix.firecrafting.common.crafting.craftingmanager;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

/**
 * 每个位置烧掉的物品和正在进行的任务。物品一满足配方就开始任务
 */
public class FireCraftingManager implements IFireCraftingManager {
    /**
     * Keyed by BlockPos value equality, one entry per position. An entry is created lazily by
     * addItem or addItems and removed when a task starts there or when the caller drops it.
     */
    private final Map<BlockPos, ITimedItems> timedItems = new HashMap<>();
    /**
     * Kept in start order; removeTask takes an index into this live list.
     */
    private final List<IWorldCraftingTask> tasks = new ArrayList<>();

    @Override
    public IFireRecipe matchRecipe(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // The first matching recipe wins.
        for (IFireRecipe recipe : world.m_7465_().m_44013_(FireCraftingRecipeTypes.FIRE_CRAFTING.get())) {
            if (recipe.matches(items, pos, world)) {
                return recipe;
            }
        }

        return null;
    }

    @Override
    public boolean hasTimedItems(BlockPos pos) {
        return timedItems.containsKey(pos);
    }

    /**
     * @return null when nothing was burned at pos
     */
    @Override
    public ITimedItems getTimedItems(BlockPos pos) {
        return timedItems.get(pos);
    }

    @Override
    public Map<BlockPos, ITimedItems> getTimedItems() {
        // Returns the live map, so a caller that removes entries while iterating must copy it
        // first, as ManagerActuator does.
        return timedItems;
    }

    @Override
    public void addItem(BlockPos pos, ItemStack stack) {
        // The first burn at a position creates its timed-items object; later burns at the same
        // position add to that object.
        timedItems.computeIfAbsent(pos, p -> IFireCraftingManager.createTimedItems()).addItem(stack);
    }

    @Override
    public void addItems(BlockPos pos, List<ItemStack> items) {
        // An empty list returns early, so no empty entry is created for pos.
        if (!items.isEmpty()) {
            timedItems.computeIfAbsent(pos, p -> IFireCraftingManager.createTimedItems()).addItems(items);
        }
    }

    @Override
    public void removeTimedItems(BlockPos pos) {
        timedItems.remove(pos);
    }

    @Override
    public IWorldCraftingTask.TickResult performTask(IWorldCraftingTask task) {
        // ManagerActuator counts any result other than UNCHANGED as a change to the saved data.
        return task.tick();
    }

    @Override
    public void addTask(IFireRecipe recipe, List<ItemStack> items, BlockPos pos, ServerLevel world) {
        addTask(recipe.getWorldTask(items, pos, world), pos);
    }

    /**
     * 开始任务，并用掉这个位置的物品
     */
    protected void addTask(IWorldCraftingTask task, BlockPos pos) {
        tasks.add(task);
        // Clearing the position means the same burned items cannot start a second task; a new
        // craft needs new items.
        removeTimedItems(pos);
    }

    @Override
    public List<IWorldCraftingTask> getTasks() {
        return tasks;
    }

    @Override
    public void removeTask(int index) {
        // Later tasks shift down one index, so a caller looping by index must not advance past the
        // removed slot.
        tasks.remove(index);
    }

    @Override
    public IFireCraftingManagerSerializer<?> getSerialize() {
        return FireCraftingSerializers.FIRE_CRAFTING_MANAGER.get();
    }

    /**
     * 物品和任务各自用注册的序列化器保存，记下序列化器的注册名
     */
    @SuppressWarnings("unchecked")
    protected CompoundTag save() {
        CompoundTag root = new CompoundTag();
        ListTag timedItemsNBT = new ListTag();
        ListTag tasksNBT = new ListTag();

        for (Map.Entry<BlockPos, ITimedItems> entry : timedItems.entrySet()) {
            // The unchecked cast lets the serializer take the entry's static type. It relies on
            // getSerializer returning the serializer for that entry's own class.
            ITimedItemsSerializer<ITimedItems> serializer = (ITimedItemsSerializer<ITimedItems>) entry.getValue().getSerializer();
            CompoundTag entryNBT = new CompoundTag();
            BlockPos pos = entry.getKey();
            // The position is stored as a three-int array, in the order load passes back to the
            // BlockPos constructor.
            entryNBT.m_128385_("pos", new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
            entryNBT.m_128359_("serializer", serializer.getRegistryName().toString());
            entryNBT.m_128365_("data", serializer.toNBT(entry.getValue()));
            timedItemsNBT.add(entryNBT);
        }

        for (IWorldCraftingTask task : tasks) {
            IWorldCraftingTaskSerializer<IWorldCraftingTask> serializer = (IWorldCraftingTaskSerializer<IWorldCraftingTask>) task.getSerializer();
            CompoundTag entryNBT = new CompoundTag();
            entryNBT.m_128359_("serializer", serializer.getRegistryName().toString());
            entryNBT.m_128365_("data", serializer.toNBT(task));
            tasksNBT.add(entryNBT);
        }

        root.m_128365_("timed_items", timedItemsNBT);
        root.m_128365_("tasks", tasksNBT);
        return root;
    }

    /**
     * Entries whose serializer is no longer registered are skipped.
     */
    protected void load(Tag nbt) {
        // A tag that is not a compound stops the load with a RuntimeException before anything is
        // added.
        if (!(nbt instanceof CompoundTag root)) {
            throw new RuntimeException("Illegal NBT. Require compound tag.");
        }

        // The list is requested with TAG_COMPOUND as its element type, which the CompoundTag cast
        // below depends on.
        for (Tag tag : root.m_128437_("timed_items", Tag.TAG_COMPOUND)) {
            CompoundTag entryNBT = (CompoundTag) tag;
            ITimedItemsSerializer<?> serializer = FireCraftingRegistries.TIMED_ITEMS_SERIALIZERS.getValue(new ResourceLocation(entryNBT.m_128461_("serializer")));

            if (serializer != null) {
                int[] pos = entryNBT.m_128465_("pos");
                // If a position appears twice in the saved list, put keeps the later entry.
                timedItems.put(new BlockPos(pos[0], pos[1], pos[2]), serializer.fromNBT(entryNBT.m_128423_("data")));
            }
        }

        for (Tag tag : root.m_128437_("tasks", Tag.TAG_COMPOUND)) {
            CompoundTag entryNBT = (CompoundTag) tag;
            IWorldCraftingTaskSerializer<?> serializer = FireCraftingRegistries.WORLD_CRAFTING_TASK_SERIALIZER.getValue(new ResourceLocation(entryNBT.m_128461_("serializer")));

            if (serializer != null) {
                // Tasks are appended in saved order, so they keep the order they had when saved.
                tasks.add(serializer.fromNBT(entryNBT.m_128423_("data")));
            }
        }
    }

    public static class Serializer implements IFireCraftingManagerSerializer<FireCraftingManager> {
        @Override
        public Tag toNBT(FireCraftingManager manager) {
            return manager.save();
        }

        @Override
        public FireCraftingManager fromNBT(Tag tag) {
            // A fresh manager starts with empty collections, so it holds only what load reads.
            FireCraftingManager manager = new FireCraftingManager();
            manager.load(tag);
            return manager;
        }
    }
}

/*
 * Carries a list of crafted result stacks from a position in a server level into adjacent item
 * containers, and drops whatever is left as items in the world. tick() takes one of two paths
 * depending on the orientation. Orientations 0 to 5 pick a single side. Any other value tries
 * every direction in Directions.DIRECTIONS and then drops above. storeInContainer overwrites each
 * result with what the container refused, so dropToWorld only spawns leftovers. The nested
 * Serializer saves and restores the results, orientation, world and position so that an unfinished
 * task survives a save.
 */
package cn.ixrenix.firecrafting.common.crafting.wordtask;

import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;
import cn.ixrenix.firecrafting.common.util.Directions;
import cn.ixrenix.firecrafting.common.util.DropHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class ItemWorldTask extends AbstractWorldCraftingTask {
    /**
     * Shared by reference with the caller and with getResults(). storeInContainer calls set on it,
     * so it must be a mutable list.
     */
    private final List<ItemStack> results;
    // Dropped results float in place without gravity or motion
    private static final Consumer<ItemEntity> customEntity = itemEntity -> {
        itemEntity.m_20242_(true);
        itemEntity.m_7311_(-6000);
        itemEntity.m_20334_(0,0,0);
    };

    /**
     * With orientation -1, tick() takes the branch that tries every direction.
     */
    public ItemWorldTask(BlockPos pos, ServerLevel world, List<ItemStack> results) {
        super(pos, world, -1);
        this.results = results;
    }

    public ItemWorldTask(BlockPos pos, ServerLevel world, List<ItemStack> results, int orientation) {
        super(pos, world, orientation);
        this.results = results;
    }

    @Override
    public IWorldCraftingTask.TickResult tick() {
        // Anything outside 0..5, such as the -1 from the three-argument constructor, means no
        // fixed side.
        if (getOrientation() < 0 || getOrientation() > 5) {
            for (Direction direction : Directions.DIRECTIONS) {
                // The loop only breaks here when the list itself is empty. Stacks that were fully
                // inserted stay in the list as entries for which m_41619_ is true.
                if (getResults().isEmpty()) {
                    break;
                }

                if (checkPosIllegal(getPos().m_121945_(direction))) {
                    continue;
                }

                storeInContainer(direction);
            }

            // Returns CHANGED without completing, so the task runs again on a later tick. By then
            // the container inserts have already replaced the results with their remainders, so
            // the retry only moves what is still left.
            if (checkPosIllegal(getPos().m_7494_())) {
                return IWorldCraftingTask.TickResult.CHANGED;
            }

            dropToWorld(getPos().m_7494_());
            setCompleted(true);
        } else {
            Direction direction = Direction.m_122376_(getOrientation());

            // UNCHANGED leaves the task pending. Nothing has been inserted or dropped yet, so a
            // later tick can retry cleanly.
            if (checkPosIllegal(getPos().m_121945_(direction))) {
                return IWorldCraftingTask.TickResult.UNCHANGED;
            }

            storeInContainer(direction);
            // The leftovers are dropped at the same position as the container that was tried.
            dropToWorld(getPos().m_121945_(direction));
            setCompleted(true);
        }

        return IWorldCraftingTask.TickResult.DONE;
    }

    private void dropToWorld(BlockPos pos) {
        for (ItemStack item : getResults()) {
            // Entries emptied by container insertion are skipped, so they spawn no item entities.
            if (item.m_41619_()) {
                continue;
            }

            DropHelper.dropItemStack(getWorld(), pos, item, customEntity);
        }
    }

    private void storeInContainer(Direction direction) {
        BlockPos pos = getPos().m_121945_(direction);
        BlockEntity blockEntity = getWorld().m_7702_(pos);

        // With no block entity or no item handler capability, the method returns and the results
        // stay as they were. The caller then drops them.
        if (blockEntity == null) {
            return;
        }

        LazyOptional<IItemHandler> lazyCap = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, direction.m_122424_());

        if (!lazyCap.isPresent()) {
            return;
        }

        // The present check above means this orElseThrow is not reached with an empty optional.
        IItemHandler cap = lazyCap.orElseThrow(RuntimeException::new);
        int resultsSize = getResults().size();

        for (int i = 0; i < resultsSize; i++) {
            // Each slot gets the remainder returned by the real insert (simulate false). For
            // example, inserting 64 items into space for 40 leaves a 24-item stack at the same
            // index, so the list size and order never change.
            getResults().set(i, ItemHandlerHelper.insertItem(cap, getResults().get(i), false));
        }
    }

    public List<ItemStack> getResults() {
        return results;
    }

    @Override
    public IWorldCraftingTaskSerializer<?> getSerializer() {
        return FireCraftingSerializers.ITEM_WORLD_TASK.get();
    }

    public static final class Serializer implements IWorldCraftingTaskSerializer<ItemWorldTask> {
        @Override
        public Tag toNBT(ItemWorldTask itemWorldTask) {
            CompoundTag root = new CompoundTag();
            ListTag items = new ListTag();
            root.m_128365_("items", items);

            // Every result is written, empty remainders included, so the list keeps its indices
            // after a reload.
            for (ItemStack item : itemWorldTask.getResults()) {
                items.add(item.serializeNBT());
            }

            root.m_128405_("orientation", itemWorldTask.getOrientation());
            writeWorld(root, itemWorldTask.getWorld());
            writePos(root, itemWorldTask.getPos());

            return root;
        }

        @Override
        public ItemWorldTask fromNBT(Tag nbt) {
            // Anything but a compound tag cannot hold the fields written by toNBT.
            if (nbt.m_7060_() != Tag.TAG_COMPOUND) {
                throw new RuntimeException("Illegal NBT. Require compound tag.");
            }

            CompoundTag root = (CompoundTag) nbt;
            List<ItemStack> results = new ArrayList<>();

            // Only compound entries of "items" are read back into a fresh ArrayList, which is
            // mutable as storeInContainer requires.
            for (Tag item : root.m_128437_("items", Tag.TAG_COMPOUND)) {
                results.add(ItemStack.m_41712_((CompoundTag) item));
            }

            int orientation = root.m_128451_("orientation");
            ServerLevel world = readWorld(root);
            BlockPos pos = readPos(root);

            // Uses the four-argument constructor so the saved orientation, including -1, is
            // restored.
            return new ItemWorldTask(pos, world, results, orientation);
        }
    }
}

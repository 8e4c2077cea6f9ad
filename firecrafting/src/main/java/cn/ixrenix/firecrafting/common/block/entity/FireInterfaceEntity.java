/*
 * Block entity that runs fire-crafting recipes while a fire block sits directly below it, taking
 * items from an 18-slot input and buffering results in item, energy and fluid outputs. Every call
 * to tick counts down the cooldown and then runs one processing pass. The pass lights or unlights
 * the block and proceeds only if fire is present and the input changed, the fire changed, or the
 * last pass worked. In filter mode the input is first aligned slot by slot with the filter. The
 * cached recipe is tried first, then every recipe in turn, and updateData turns each recipe's
 * result code into the worked flag and item consumption. The top face exposes the input; every
 * other face exposes the outputs; one tag format serves both saving and client sync.
 */
package cn.ixrenix.firecrafting.common.block.entity;

import cn.ixrenix.firecrafting.api.common.IResultType;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.block.FireInterface;
import cn.ixrenix.firecrafting.common.capability.item.SignaledItemStackHandler;
import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 接口方块实体
 */
public class FireInterfaceEntity extends BlockEntity implements IFireInterfaceEntity, MenuProvider {
    /**
     * 以燃烧的火焰方块
     */
    private Block fire = Blocks.f_50016_;
    /**
     * 当上次执行过程有效时工作。由于此变量表示的是上一个执行过程，因此和执行结果无关，只根据上一次执行变化
     */
    private boolean worked;
    /**
     * Set by checkFire when the fire block below differs from the remembered one, and cleared at
     * the start of a processing pass.
     */
    private boolean fireChanged;
    /**
     * When on, input slot i only accepts stacks matching filter slot i, and a pass is aborted if
     * any input slot disagrees with its filter slot.
     */
    private boolean filterMode;
    /**
     * 支持执行的动作的配方索引。-1表示尚未找到配方
     */
    private int recipeIndex = -1;
    //冷却时间，使流程每隔这些tick走一次
    private final int cd = Config.PROCESSING_TIME.get();
    //计数器
    private int cdCounter = cd;

    /**
     * Returned as is by actionType, in this order.
     */
    private final ImmutableList<IResultType> types = ImmutableList.of(IResultType.ITEM, IResultType.FLUID, IResultType.ENERGY);

    /**
     * Indexed in parallel with itemIn, so both hold 18 slots; the filter loop reads both with the
     * same slot number.
     */
    private final ItemStackHandler filter;

    private final SignaledItemStackHandler itemIn;
    /**
     * Each handler is wrapped once here and handed out through getCapability with a cast.
     */
    private final LazyOptional<IItemHandler> inHandler;

    //输出物品的缓冲区
    private final ItemStackHandler itemOut;
    private final LazyOptional<IItemHandler> outHandler;

    //输出能量的缓冲区
    private final EnergyStorage energyOut;
    private final LazyOptional<IEnergyStorage> energyHandler;

    //输出流体的缓冲区
    private final FluidTank fluidOut;
    private final LazyOptional<IFluidHandler> fluidHandler;

    public FireInterfaceEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.FIRE_INTERFACE_ENTITY.get(), pos, state);
        filter = new ItemStackHandler(18);
        itemIn = new SignaledItemStackHandler(18) {
            @Override
            public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                // In filter mode an empty filter slot rejects everything, so only slots with a
                // filter item can take input.
                if (filterMode) {
                    ItemStack inSlot = filter.getStackInSlot(slot);

                    if (!inSlot.m_41619_() && inSlot.m_41656_(stack)) {
                        return true;
                    }

                    return false;
                }

                return true;
            }
        };
        inHandler = LazyOptional.of(() -> itemIn);
        itemOut = new ItemStackHandler(9);
        outHandler = LazyOptional.of(() -> itemOut);
        // Capacity 50000, with at most 4096 received or extracted per transfer.
        energyOut = new EnergyStorage(50000, 4096, 4096);
        energyHandler = LazyOptional.of(() -> energyOut);
        fluidOut = new FluidTank(8000);
        fluidHandler = LazyOptional.of(() -> fluidOut);
    }

    @Override
    public void tick(Level world, BlockPos pos, BlockState state) {
        // With the interface disabled the cooldown does not advance and nothing is marked dirty.
        if (!Config.ENABLE_INTERFACE.get()) {
            return;
        }

        // With cd = 20 the counter takes 20 calls to reach 0, so a pass runs on the 21st call, one
        // pass every cd + 1 ticks.
        if (cdCounter > 0) {
            cdCounter--;
            m_6596_();
            return;
        }

        // This local shadows the field; checkFire updates the field as a side effect.
        boolean fire = checkFire(world, pos);

        // The LIT property is rewritten on every pass, with flag 3, whether or not it changed.
        if (fire) {
            world.m_7731_(pos, state.m_61124_(FireInterface.LIT, true), 3);
        } else {
            world.m_7731_(pos, state.m_61124_(FireInterface.LIT, false), 3);
        }

        //实体物品未变化、火焰未变化、无上次运行记录时不进行处理
        if (fire && (worked || itemIn.isChanged() || fireChanged)) {
            fireChanged = false;
            //对实体物品缓存重置脏标志
            itemIn.setChanged(false);

            // Each slot that has a filter item but no input takes one matching item from another
            // slot. A mismatched slot, or a failed move, returns early; that skips the cooldown
            // reset, so the next tick checks again.
            if (filterMode) {
                for (int slot = 0; slot < filter.getSlots(); slot++) {
                    ItemStack filterStack = filter.getStackInSlot(slot);
                    ItemStack stack = itemIn.getStackInSlot(slot);

                    if (!filterStack.m_41619_() && stack.m_41619_()) {
                        for (int j = 0; j < itemIn.getSlots(); j++) {
                            if (j != slot) {
                                ItemStack donor = itemIn.getStackInSlot(j);
                                // Only a donor with more than one item is used, so the donor slot
                                // never empties and stays matched to its own filter.
                                if (donor.m_41656_(filterStack) && donor.m_41613_() > 1) {
                                    // The insert is simulated on a copy first, so the donor only
                                    // shrinks when the real insert will succeed.
                                    if (itemIn.insertItem(slot, donor.m_41777_().m_41620_(1), true).m_41619_()) {
                                        itemIn.insertItem(slot, donor.m_41620_(1), false);
                                    } else {
                                        return;
                                    }

                                    break;
                                }
                            }
                        }
                    } else if (!(filterStack.m_41619_() && stack.m_41619_()) && !filterStack.m_41656_(stack)) {
                        return;
                    }
                }
            }

            // The recipe list is fetched anew on each pass, so a reload can change what
            // recipeIndex points to.
            List<IFireRecipe> allRecipesFor = world.m_7465_().m_44013_(FireCraftingRecipeTypes.FIRE_CRAFTING.get());

            // The cached recipe is tried first. A result of 0 or 1 keeps it and restarts the
            // cooldown; any other result, or an index past a reloaded list, falls through to a
            // full scan.
            if (recipeIndex >= 0 && recipeIndex < allRecipesFor.size()) {
                //检测传入配方是否可执行
                int doAction = allRecipesFor.get(recipeIndex).doAction(this);
                // The result is applied before the switch, so a result of 1 has already taken one
                // item from each input slot.
                updateData(doAction);

                switch (doAction) {
                    case 0:
                        cdCounter = cd;
                        m_6596_();
                        return;
                    case 1:
                        // Flag 2 sends the change to clients without a neighbour update.
                        world.m_7260_(pos, this.m_58900_(), this.m_58900_(), 2);
                        cdCounter = cd;
                        m_6596_();
                        return;
                }
            }

            //便利所有配方，并执行第一个成功执行配方操作的配方操作
            int allRecipesForSize = allRecipesFor.size();

            // Each recipe's doAction runs and its result is applied, even for failures. The first
            // result of 0 or 1 caches that index. If none succeeds, recipeIndex keeps its old
            // value.
            for (int i = 0; i < allRecipesForSize; i++) {
                IFireRecipe recipe = allRecipesFor.get(i);

                //遍历配方操作
                int action = recipe.doAction(this);

                updateData(action);

                if (action == 0 || action == 1) {
                    //开始循环
                    recipeIndex = i;
                    break;
                }
            }

            // Sent after any full scan, even one where no recipe succeeded.
            world.m_7260_(pos, this.m_58900_(), this.m_58900_(), 2);
        }

        // This also runs when no pass happened, so item changes made while the fire was out are
        // dropped. Relighting still forces a pass, because checkFire resets the fire to air.
        cdCounter = cd;
        itemIn.setChanged(false);
        m_6596_();
    }

    /**
     * A code of -1 clears worked; 0 sets it; 1 takes one item from every input slot and sets it.
     * Any other code leaves worked unchanged.
     */
    private void updateData(int actionFlag) {
        switch (actionFlag) {
            case -1:
                worked = false;
                break;
            case 0:
                worked = true;
                break;
            case 1:
                for (int i = 0; i < itemIn.getSlots(); i++) {
                    itemIn.extractItem(i, 1, false);
                }

                worked = true;
                break;
        }
    }

    /**
     * 更新以燃烧的火焰方块
     * @param world 所在世界
     * @param pos 所在坐标
     */
    public boolean checkFire(Level world, BlockPos pos) {
        // Only the block directly below the interface is checked.
        BlockState state = world.m_8055_(pos.m_7495_());
        Block block = state.m_60734_();

        // Any block extending BaseFireBlock counts, so a different fire type below also sets
        // fireChanged.
        if (block instanceof BaseFireBlock) {
            if (fire != block) {
                fireChanged = true;
            }

            fire = block;
            return true;
        }

        // Resetting to air means any fire placed later differs from the stored block and raises
        // fireChanged.
        fire = Blocks.f_50016_;
        return false;
    }

    /**
     * 方块实体支持的操作类型
     * @return 实现了IResultType的枚举列表
     */
    @Override
    public List<IResultType> actionType() {
        return types;
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // A query without a side gets nothing, not even the input.
        if (side == null) return LazyOptional.empty();

        switch (side) {
            case UP:
                // The top face offers only the input item handler; any other capability falls
                // through to empty.
                if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
                    return inHandler.cast();
                }

                break;
            case DOWN: case NORTH: case SOUTH: case WEST: case EAST:
                // Side faces match the capability by its name string and expose the three output
                // buffers.
                switch (cap.getName()) {
                    case "net/minecraftforge/items/IItemHandler" -> {return outHandler.cast();}
                    case "net/minecraftforge/energy/IEnergyStorage" -> {return energyHandler.cast();}
                    case "net/minecraftforge/fluids/capability/IFluidHandler" -> {return fluidHandler.cast();}
                }

                return LazyOptional.empty();
        }

        return LazyOptional.empty();
    }

    /**
     * 获取实体物品混合物
     * @return 由堆叠组成的列表
     */
    @Override
    public List<ItemStack> getMaterial() {
        // Empty stacks are skipped, so the list holds only occupied input slots, in slot order.
        ArrayList<ItemStack> list = new ArrayList<>();

        for (ItemStack item : itemIn.getItems()) {
            if (item.m_41619_()) {
                continue;
            }

            list.add(item);
        }

        return list;
    }

    @Override
    public Block getFire() {
        return fire;
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapForOutput(@NotNull Capability<T> cap) {
        // DOWN is used because every non-top face gives the same outputs.
        return getCapability(cap, Direction.DOWN);
    }

    @Override
    @NotNull
    public LazyOptional<IItemHandler> getCapForInput() {
        return getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP);
    }

    /**
     * 保存数据时调用
     * @param compound NBT标签
     */
    @Override
    protected void m_183515_(@NotNull CompoundTag compound) {
        super.m_183515_(compound);
        // Saving writes the same keys as the sync tag built in m_5995_.
        getUpdateTag(compound);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);

        try {
            // If an IllegalArgumentException is thrown partway, fields read before it keep their
            // new values and the rest keep their old ones.
            fire = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.m_128461_("fire")));
            worked = nbt.m_128471_("worked");
            fireChanged = nbt.m_128471_("fireChanged");
            recipeIndex = nbt.m_128451_("recipeIndex");
            cdCounter = nbt.m_128451_("cdCounter");
            itemIn.deserializeNBT(nbt.m_128469_("itemIn"));
            itemOut.deserializeNBT(nbt.m_128469_("itemOut"));
            energyOut.deserializeNBT(nbt.m_128423_("energyOut"));
            // The fluid tank reads from and writes to the root tag, not a sub-tag, so its keys
            // share space with the fields above.
            fluidOut.readFromNBT(nbt);
            filter.deserializeNBT(nbt.m_128469_("filter"));
            filterMode = nbt.m_128471_("filterMode");
        } catch (IllegalArgumentException illegalArgumentException) {}
    }

    @Override
    @NotNull
    public CompoundTag m_5995_() {
        // A fresh tag holding the full state, the same content that is saved.
        CompoundTag tag = new CompoundTag();
        getUpdateTag(tag);
        return tag;
    }

    public void getUpdateTag(CompoundTag tag) {
        // This throws a NullPointerException if the current fire block has no registry name.
        tag.m_128359_("fire", Objects.requireNonNull(fire.getRegistryName()).toString());
        tag.m_128379_("worked", worked);
        tag.m_128379_("fireChanged", fireChanged);
        tag.m_128405_("recipeIndex", recipeIndex);
        tag.m_128405_("cdCounter", cdCounter);
        tag.m_128365_("itemIn", itemIn.serializeNBT());
        tag.m_128365_("itemOut", itemOut.serializeNBT());
        tag.m_128365_("energyOut", energyOut.serializeNBT());
        fluidOut.writeToNBT(tag);
        tag.m_128365_("filter", filter.serializeNBT());
        tag.m_128379_("filterMode", filterMode);
    }

    /**
     * 创建方块的数据包用以发送至客户端
     * @return 更新方块实体的数据包
     */
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        // The packet is built from this entity, so it carries the full tag from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * 由菜单提供的组件将用作标题
     * @return 组件
     */
    @Override
    @NotNull
    public Component m_5446_() {
        // "fire_interface" is used as the translation key for the screen title.
        return new TranslatableComponent("fire_interface");
    }

    /**
     * 必须重写控制GUI的构造
     * @param id 容器id
     * @param playerInv 玩家背包
     * @param player 玩家
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory playerInv, @NotNull Player player) {
        // The menu gets only the block position and looks up its data from there.
        return new FireInterfaceMenu(id, playerInv, m_58899_());
    }

    /*
        以下为物品接口所需的方法
     */
    public SignaledItemStackHandler getItemIn() {
        return itemIn;
    }

    public ItemStackHandler getItemOut() {
        return itemOut;
    }

    public EnergyStorage getEnergyOut() {
        return energyOut;
    }

    public FluidTank getFluidOut() {
        return fluidOut;
    }

    public ItemStackHandler getFilter() {
        return filter;
    }

    /**
     * Setting worked forces the next pass to run even if no input item changed.
     */
    public void switchFilterMode() {
        filterMode = !filterMode;
        worked = true;
    }

    public boolean isFilterMode() {
        return filterMode;
    }
}

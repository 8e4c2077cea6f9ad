/*
 * Declares a recipe that matches a list of item stacks at a block position in a server world, not
 * a container. A match is turned into a world task, a world task with a time cap, or a machine
 * task; a null machine task means the recipe cannot run in a machine. The container-based recipe
 * hooks get fixed default answers. The recipe type comes from the mod's fire crafting registry
 * entry, so implementers mainly supply the position-based methods.
 */
package cn.ixrenix.firecrafting.api.common.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public interface IFireRecipe extends Recipe<Container> {
    /**
     * One list shared by every implementing recipe through the remaining-items default below.
     */
    NonNullList<ItemStack> emptyList = NonNullList.m_122779_();
    /**
     * 用来识别配方的id
     */
    String TYPE_ID = "fire_crafting";

    /**
     * 检测输入配方是否匹配
     *
     * @param items 检测到的物品
     * @param pos   方块坐标
     * @param world 在哪个世界
     * @return 能否合成配方
     */
    boolean matches(List<ItemStack> items, BlockPos pos, ServerLevel world);

    /**
     * @return 配方对应的能加速的方块列表
     */
    NonNullList<Block> getFires();

    /**
     * 创建个世界用的任务
     *
     * @return 任务实例
     */
    IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world);

    /**
     * 创建个世界用的带上限时间的任务
     *
     * @param time 上限
     *
     * @return 任务实例
     */
    IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world, int time);

    /**
     * 创建个机器用的任务，如果为null则代表无法用在机器上
     *
     * @return 任务实例
     */
    IMachineCraftingTask getMachineTask();

    /**
     * 获得物品的描述
     *
     * @return 描述
     */
    Component getDescription();

    /**
     * @return 这类配方在旧JEI界面里用的渲染
     */
    IJEIRecipeRender getRender();

    /**
     * 在火焰接口里执行配方
     *
     * @param entity 火焰接口
     * @return -1 不匹配或接口没有这种输出，0 匹配但输出放不下，1 已产出
     */
    default int doAction(IFireInterfaceEntity entity) {
        // Kinds the interface cannot output answer -1.
        return -1;
    }

    /**
     * Container matching answers false here; these recipes are matched through the
     * list-and-position matches method declared above.
     */
    @Deprecated
    @Override
    default boolean m_5818_(@NotNull Container pInv, @NotNull Level pLevel) {
        return false;
    }

    @Deprecated
    @Override
    default boolean m_8004_(int pWidth, int pHeight) {
        return false;
    }

    /**
     * Assembling from a container gives the empty stack; results come from the tasks this
     * interface creates instead.
     */
    @Deprecated
    @Override
    default @NotNull
    ItemStack m_5874_(@NotNull Container pInv, @NotNull RegistryAccess pRegistryAccess) {
        return ItemStack.f_41583_;
    }

    @Deprecated
    @Override
    default @NotNull
    ItemStack m_8043_(@NotNull RegistryAccess pRegistryAccess) {
        return ItemStack.f_41583_;
    }

    /**
     * Every recipe returns the same shared empty list unless it overrides this.
     */
    @Override
    default @NotNull NonNullList<ItemStack> m_7457_(@NotNull Container inventory) {
        return emptyList;
    }

    @Override
    default boolean m_5598_() {
        return true;
    }

    /**
     * Each implementing recipe reports one type, read from the registry object at call time.
     */
    @Override
    default @NotNull RecipeType<?> m_6671_() {
        return FireCraftingRecipeTypes.FIRE_CRAFTING.get();
    }
}

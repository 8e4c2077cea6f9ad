package cn.ixrenix.firecrafting.api.client.crafting;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import oshi.util.tuples.Quartet;
import oshi.util.tuples.Triplet;

/**
 * 火焰配方需要依赖的客户端渲染回调
 */
public interface IJEIRecipeRender {
    /**
     * 在火焰前绘制
     *
     * @param recipe 配方实例
     * @param stack  矩阵
     * @param mouseX 鼠标x
     * @param mouseY 鼠标y
     */
    default void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
    }

    /**
     * 在火焰后绘制
     *
     * @param recipe 配方实例
     * @param stack  矩阵
     * @param mouseX 鼠标x
     * @param mouseY 鼠标y
     */
    default void drawAfterFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
    }

    /**
     * 获取高亮位置
     *
     * @param recipe 配方实例
     * @param mouseX 鼠标x
     * @param mouseY 鼠标y
     * @return 一个包含x,y,width(宽),height(高) 的四元组
     */
    default List<Quartet<Integer, Integer, Integer, Integer>> getHighlight(IFireRecipe recipe, double mouseX, double mouseY) {
        // A fresh mutable list is returned each call, so a caller may add to it without touching
        // other renderers.
        return new ArrayList<>();
    }

    /**
     * 获取工具提示
     *
     * @param recipe 配方实例
     * @param mouseX 鼠标x
     * @param mouseY 鼠标y
     * @return 需要提示的文本
     */
    default List<Component> getTooltip(IFireRecipe recipe, double mouseX, double mouseY) {
        // Returning an empty list means no tooltip is shown for this position.
        return new ArrayList<>();
    }

    /**
     * 获取结果物品的槽位
     *
     * @return 一个包含物品堆、x、y的三元组
     */
    default List<Triplet<ItemStack, Integer, Integer>> getResultItemSlots(IFireRecipe recipe) {
        // Coordinates in these triplets are relative to the recipe layout; an empty list adds no
        // result slots.
        return new ArrayList<>();
    }

    /**
     * 获取输入物品的槽位
     *
     * @return 一个包含物品堆、x、y的三元组
     */
    default List<Triplet<Object, Integer, Integer>> getInputItemSlots(IFireRecipe recipe) {
        // The stack element is Object, so a caller must handle whatever type an implementation
        // puts there.
        return new ArrayList<>();
    }

    /**
     * 获取结果流体的槽位
     *
     * @return 一个包含流体、x、y的三元组
     */
    default List<Triplet<FluidStack, Integer, Integer>> getResultFluidSlots(IFireRecipe recipe) {
        // Each triplet pairs a fluid with its x and y slot position; empty means no fluid slot.
        return new ArrayList<>();
    }
}

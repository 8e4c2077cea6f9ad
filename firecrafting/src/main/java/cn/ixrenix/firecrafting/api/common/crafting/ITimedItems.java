package cn.ixrenix.firecrafting.api.common.crafting;

import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Items gathered at one position, with a time counted from the first detected item. isOvertime
 * compares against it, and the latest or expired flag marks whether the list was refreshed.
 */
public interface ITimedItems {
    /**
     * 记录时间
     */
    void tick();

    /**
     * 判断是否超时，第一个检测到的物品算起
     *
     * @return 是否超时
     */
    boolean isOvertime();

    /**
     * @return 记录的持续时间
     */
    int getTime();

    /**
     * 设置时间
     */
    void setTime();

    /**
     * 设置时间
     *
     * @param time 指定的时间
     */
    void setTime(int time);

    /**
     * 给列表添加物品
     *
     * @param item 物品
     */
    void addItem(ItemStack item);

    /**
     * 批量给列表添加物品
     *
     * @param items 物品列表
     */
    void addItems(List<ItemStack> items);

    /**
     * 获取物品列表
     *
     * @return 物品列表
     */
    List<ItemStack> getItems();

    /**
     * @return 是否是最新的
     */
    boolean isLatest();

    /**
     * 设置最新
     */
    void setLatest();

    /**
     * 设置不是最新
     */
    void setExpired();

    /**
     * @return 获得自己的序列化器
     */
    ITimedItemsSerializer<?> getSerializer();
}

package cn.ixrenix.firecrafting.api.common.crafting;

import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.event.FireCraftingHooks;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

/**
 * 记录所有需要更新的世界相关数据
 */
public interface IFireCraftingManager {
    /**
     * 尝试匹配自定义配方，并返回配方实例
     *
     * @param items 检测到的物品
     * @param pos   方块坐标
     * @param world 在哪个世界
     * @return 如果合成，返回配方实例，否则返回null
     */
    IFireRecipe matchRecipe(List<ItemStack> items, BlockPos pos, ServerLevel world);

    /**
     * 是否有指定位置的{@link ITimedItems}
     *
     * @param pos 方块坐标
     * @return 是否有
     */
    boolean hasTimedItems(BlockPos pos);

    /**
     * 获取指定位置的{@link ITimedItems}
     *
     * @param pos 方块坐标
     * @return 获取的对象
     */
    ITimedItems getTimedItems(BlockPos pos);

    /**
     * @return 所有{@link ITimedItems}
     */
    Map<BlockPos, ITimedItems> getTimedItems();

    /**
     * 给{@link BlockPos}添加单个物品
     *
     * @param pos   方块坐标
     * @param stack 要添加的物品
     */
    void addItem(BlockPos pos, ItemStack stack);

    /**
     * 给{@link BlockPos}添加多个物品
     *
     * @param pos   方块坐标
     * @param items 要添加的物品
     */
    void addItems(BlockPos pos, List<ItemStack> items);

    /**
     * 移除{@link BlockPos}的物品缓存
     *
     * @param pos 方块坐标
     */
    void removeTimedItems(BlockPos pos);

    /**
     * 执行任务
     *
     * @param task 任务
     * @return 任务执行情况
     */
    IWorldCraftingTask.TickResult performTask(IWorldCraftingTask task);

    /**
     * 添加任务
     *
     * @param recipe 配方实例
     * @param items  输入物品
     * @param pos    方块位置
     * @param world  所在世界
     */
    void addTask(IFireRecipe recipe, List<ItemStack> items, BlockPos pos, ServerLevel world);

    /**
     * @return 获取所有任务
     */
    List<IWorldCraftingTask> getTasks();

    /**
     * 移除任务
     *
     * @param index 任务在列表中的索引
     */
    void removeTask(int index);

    /**
     * @return 获得自己序列化器
     */
    IFireCraftingManagerSerializer<?> getSerialize();

    /**
     * @return 新实例
     */
    static ITimedItems createTimedItems() {
        // Reads Config.CATALYST at call time and builds a new ITimedItems from it each call, so
        // a config change affects only instances created afterwards. Ones already stored keep the
        // value they were built with. Callers needing a fresh cache for a position should use this
        // rather than reuse an existing instance, since none is shared.
        return FireCraftingHooks.createTimedItems(Config.CATALYST.get());
    }
}

package cn.ixrenix.firecrafting.api.common.crafting;

import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;

/**
 * 任务的范化
 */
public interface IWorldCraftingTask {

    /**
     * 推进
     *
     * @return 结果
     */
    TickResult tick();

    /**
     * 任务是否完成
     *
     * @return 是否完成
     */
    boolean isCompleted();

    /**
     * 任务是否超时
     *
     * @return 是否超时
     */
    boolean isTimeout();

    /**
     * @return 获得自己的序列化器
     */
    IWorldCraftingTaskSerializer<?> getSerializer();

    /**
     * 推进的返回结果
     */
    enum TickResult {
        /**
         * 完成任务
         */
        DONE,
        /**
         * 还没轮到
         */
        UNCHANGED,
        /**
         * 继续推进
         */
        CHANGED
    }
}

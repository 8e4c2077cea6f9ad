package cn.ixrenix.firecrafting.api.common.crafting;

/**
 * 任务的范化
 */
public interface IMachineCraftingTask {
    /**
     * 推进
     */
    void tick();

    /**
     * 任务是否完成
     *
     * @return 是否完成
     */
    boolean isCompleted();
}

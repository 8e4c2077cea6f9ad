package cn.ixrenix.firecrafting.api.common.state.enums;

/**
 * 配方操作结果枚举，表示配方运行操作的结果状态。
 * <p>
 * 该枚举定义了配方操作可能产生的不同结果状态。
 */
public enum RecipeActionResult {
    /**
     * 配方操作成功
     */
    SUCCESS,
    /**
     * 无效的输出
     */
    NO_WAY_OUTPUT,
    /**
     * 不正确的火焰类型
     */
    FIRE_MISMATCH,
    /**
     * 物品不符合要求
     */
    ITEM_MISMATCH,
    /**
     * 时间不在指定范围内
     */
    TIME_MISMATCH,
    /**
     * 世界类型不匹配
     */
    WORLD_MISMATCH,
    /**
     * 天气条件不满足
     */
    WEATHER_MISMATCH,
    /**
     * 方块类型不匹配
     */
    BLOCK_MISMATCH
}

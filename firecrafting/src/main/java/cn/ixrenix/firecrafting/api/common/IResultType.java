/*
 * Names the kinds of result a fire recipe can produce. Each constant is a lambda that returns its
 * own name string.
 */
package cn.ixrenix.firecrafting.api.common;

/**
 * 表示结果类型。
 * <p>指示结果的具体行为。</p>
 */
public interface IResultType {
    IResultType ITEM = () -> "item";
    IResultType ENERGY = () -> "energy";
    IResultType FLUID = () -> "fluid";
    IResultType BLOCK = () -> "block";
    IResultType ENTITY = () -> "entity";

    String getName();

    /**
     * 检查两个结果类型是否相等。
     * <p>默认方法：通过比较名称字符串来判断是否相等。</p>
     *
     * @param type 要比较的结果类型对象。
     * @return 如果两个结果类型相同，则返回true；否则返回false。
     */
    default boolean equals(IResultType type) {
        // This overloads rather than overrides Object.equals: null gives false, and two distinct
        // instances that return the same name count as equal.
        return type != null && (this == type || getName().equals(type.getName()));
    }
}

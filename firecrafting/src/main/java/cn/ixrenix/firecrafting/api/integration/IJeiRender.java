package cn.ixrenix.firecrafting.api.integration;

/**
 * jei渲染接口
 */
public interface IJeiRender {
}

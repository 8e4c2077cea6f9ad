package cn.ixrenix.firecrafting.api.common.block.entity;

import cn.ixrenix.firecrafting.api.common.IResultType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * 火焰接口口实体接口，定义了与火焰接口相关的行为方法。
 * <p>
 * 火焰接口口实体负责处理火焰相关的逻辑和操作。
 * The interface for fire interface entities, defining behavior methods related to fire interfaces.
 * The fire interface entity is responsible for handling fire-related logic and operations.
 */
public interface IFireInterfaceEntity {
    /**
     * 每Tick调用的方法，用于处理实体更新的逻辑。
     * <p>
     * 该方法在游戏的每个Tick中被调用，用于处理实体的定期更新。
     * This method is called every game tick and handles the regular updates of the entity.
     * </p>
     *
     * @param level 存在此实体的世界
     * @param pos   此实体的位置
     * @param state 此实体的当前状态
     */
    void tick(Level level, BlockPos pos, BlockState state);

    /**
     * 获取actionType，指定接口动作类型。
     */
    List<IResultType> actionType();

    /**
     * 获取存储的燃料。
     *
     * @return 存储的燃料列表。
     */
    List<ItemStack> getMaterial();

    /**
     * 获取火焰
     *
     * @return 接口要生成的火焰
     */
    Block getFire();

    /**
     * 获取指定类型的输出能力。
     *
     * @param cap 能力类型。
     * @param <T> 能力的泛型。
     * @return 包含能力的懒加载选项。
     */
    @NotNull
    <T> LazyOptional<T> getCapForOutput(@NotNull Capability<T> cap);

    /**
     * 获取输入能力。
     *
     * @return 包含输入能力的懒加载选项。
     */
    @NotNull
    LazyOptional<IItemHandler> getCapForInput();
}

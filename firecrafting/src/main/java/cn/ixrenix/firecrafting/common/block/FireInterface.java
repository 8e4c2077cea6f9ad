/*
 * Defines the fire interface block, which has a LIT flag and a horizontal FACING and owns a
 * FireInterfaceEntity. It starts lit when it is placed above any BaseFireBlock, and it gives off
 * light 15 only while lit. A ticker is handed out only on the side where m_5776_ is false and only
 * for the matching entity type; it forwards each tick to the entity. Using the block opens the
 * entity's menu from the server, unless m_6144_ is true for the player. When the block is replaced
 * by a different block, both inventories are spilled into the world.
 */
package cn.ixrenix.firecrafting.common.block;

import cn.ixrenix.firecrafting.common.block.entity.FireInterfaceEntity;
import cn.ixrenix.firecrafting.common.block.entity.ModBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FireInterface extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public FireInterface() {
        // The light function reads LIT, so it only works on states that declare that property.
        super(Properties.m_60939_(Material.f_76278_)
                .m_60953_(state -> state.m_61143_(LIT) ? 15 : 0)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(3, 3)
                .m_60999_());
        // The default state is unlit and facing NORTH; placement starts from it and changes only
        // what applies.
        this.m_49959_(m_49966_().m_61124_(LIT, false).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // LIT and FACING must both be declared here, because the constructor, placement, rotation
        // and mirroring all set them on states from this definition.
        pBuilder.m_61104_(LIT).m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockState state = m_49966_();
        // Looks at the block just below the clicked placement spot, not at the spot itself.
        BlockPos pos = pContext.m_8083_().m_7495_();
        Level world = pContext.m_43725_();

        // Placed directly above a fire: start lit
        if (world.m_8055_(pos).m_60734_() instanceof BaseFireBlock) {
            state = state.m_61124_(LIT, true);
        }

        // FACING is set to whatever m_122424_ returns for the context's m_8125_ direction.
        state = state.m_61124_(FACING, pContext.m_8125_().m_122424_());

        return state;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new FireInterfaceEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        if (!pLevel.m_5776_() && pBlockEntityType == ModBlockEntityTypes.FIRE_INTERFACE_ENTITY.get()) {
            // The cast depends on the type check above, which lets only FIRE_INTERFACE_ENTITY's
            // type get this ticker.
            return (level, pos, blockState, entity) -> ((FireInterfaceEntity) entity).tick(level, pos, blockState);
        }

        // Returning null for any other case leaves the block without a ticker there.
        return null;
    }

    @Override
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation rotation) {
        // Only FACING is rotated; LIT is kept as it was.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @NotNull
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // Returning PASS here lets the interaction go on to other handlers instead of opening the
        // screen.
        if (pPlayer.m_6144_()) {
            return InteractionResult.PASS;
        }

        BlockEntity blockEntity = pLevel.m_7702_(pPos);

        // The menu is opened only when f_46443_ is false, with the block position sent along,
        // while both sides still return SUCCESS for the click.
        if (!pLevel.f_46443_ && blockEntity instanceof FireInterfaceEntity) {
            NetworkHooks.openGui((ServerPlayer) pPlayer, (MenuProvider) blockEntity, pPos);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);

        // Without a FireInterfaceEntity there is nothing to spill, and m_46747_ is skipped as
        // well. A change of LIT or FACING keeps the block, so nothing is spilled then either.
        if (!(blockEntity instanceof FireInterfaceEntity fireInterfaceEntity) || pState.m_60734_() == pNewState.m_60734_()) {
            return;
        }

        // The input container is dropped as one list, while the output handler is walked slot by
        // slot and each stack is dropped at the block's coordinates.
        Containers.m_19010_(pLevel, pPos, fireInterfaceEntity.getItemIn().getItems());
        ItemStackHandler inv = fireInterfaceEntity.getItemOut();

        for (int i = 0; i < inv.getSlots(); i++) {
            Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), inv.getStackInSlot(i));
        }

        // Called only after both inventories have been dropped, and only on this path where the
        // block itself changes.
        pLevel.m_46747_(pPos);
    }
}

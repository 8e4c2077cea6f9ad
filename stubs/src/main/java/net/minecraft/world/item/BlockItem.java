package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): the item of a block; using it on a block places the block beside the clicked face.

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) {
            return InteractionResult.FAIL;
        }

        // The state is not checked for survival or entity overlap here, while Minecraft checks
        // both before placing.
        BlockState state = block.m_5573_(context);

        if (state == null) {
            return InteractionResult.FAIL;
        }

        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();

        if (!level.m_7731_(pos, state, 11)) {
            return InteractionResult.FAIL;
        }

        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        if (player instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.f_10591_.m_59469_(serverPlayer, pos, stack);
        }

        // No place sound, no setPlacedBy call and no block-entity or block-state data from the
        // stack here, unlike Minecraft.
        level.m_142346_(player, GameEvent.f_157797_, pos);

        if (player == null || !player.isCreative()) {
            stack.m_41774_(1);
        }

        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}

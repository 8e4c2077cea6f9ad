/*
 * Defines a fire-starting item. When it is used on the top face of a block that is not itself
 * fire, it places the default state of its configured fire block into the air space above, plays a
 * sound and emits a game event. On the server it also fires an advancement criteria trigger with
 * the fire position and the stack, and takes one point of durability from the stack. Its tooltip
 * lines are the fixed list given to the constructor.
 */
package cn.ixrenix.firecrafting.common.item;

import cn.ixrenix.firecrafting.common.table.ModCreateTable;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Lighter extends Item {
    private final BaseFireBlock fire;
    private final List<Component> tips;

    public Lighter(BaseFireBlock fire, @Nullable Rarity rarity, List<Component> tips) {
        // A null rarity falls back to COMMON, so callers may pass null.
        super(new Properties().m_41499_(64).m_41497_(rarity == null ? Rarity.COMMON : rarity).m_41491_(ModCreateTable.TAB));
        this.fire = fire;
        this.tips = tips;
    }

    @NotNull
    @Override
    public InteractionResult m_6225_(@NotNull UseOnContext context) {
        Player player = context.m_43723_();
        Level world = context.m_43725_();
        BlockPos blockpos = context.m_8083_();

        // Only a click on the top face of a non-fire block is handled here. Any other face, or a
        // click on an existing fire block, returns PASS so other handling can run.
        if (context.m_43719_() == Direction.UP && !(world.m_8055_(blockpos).m_60734_() instanceof BaseFireBlock)) {
            BlockPos above = blockpos.m_7494_();
            BlockState aboveState = world.m_8055_(above);

            if (aboveState.m_60795_()) {
                // The pitch is random in [0.8, 1.2): nextFloat gives a value in [0, 1), which is
                // multiplied by 0.4 and then increased by 0.8.
                world.m_5594_(player, above, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, world.m_5822_().nextFloat() * 0.4F + 0.8F);
                BlockState fireState = fire.m_49966_();
                world.m_7731_(above, fireState, 11);
                world.m_142346_(player, GameEvent.f_157797_, blockpos);

                ItemStack itemstack = context.m_43722_();

                // The pattern check also rejects a null player. A use without a player, or a use
                // on the client, still places fire but fires no trigger and costs no durability.
                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10591_.m_59469_(serverPlayer, above, itemstack);
                    itemstack.m_41622_(1, player, user -> user.m_21190_(context.m_43724_()));
                }

                // Gives SUCCESS on the client and CONSUME on the server, chosen by the level's
                // client-side flag.
                return InteractionResult.m_19078_(world.m_5776_());
            }

            // The top face was clicked but the space above is not air, so nothing is placed and
            // the use fails.
            return InteractionResult.FAIL;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tips, TooltipFlag flag) {
        // Appends the constructor's lines after whatever the tooltip already holds.
        tips.addAll(this.tips);
    }
}

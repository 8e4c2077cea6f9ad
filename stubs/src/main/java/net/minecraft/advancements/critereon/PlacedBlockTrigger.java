package net.minecraft.advancements.critereon;
// Stand-in for Minecraft (stubs/): the "placed a block" advancement trigger; records each call.

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class PlacedBlockTrigger {
    public void m_59469_(ServerPlayer player, BlockPos pos, ItemStack stack) {
        CriteriaTriggers.LOG.add("placed_block " + player.getScoreboardName() + " " + pos.m_123344_() + " " + stack);
    }
}

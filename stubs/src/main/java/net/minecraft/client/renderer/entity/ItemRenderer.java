package net.minecraft.client.renderer.entity;
// Stand-in for Minecraft (stubs/): GUI item rendering records "item <id> x,y" (and the count when above one).

import com.mojang.blaze3d.systems.RenderLog;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    public void m_115123_(ItemStack stack, int x, int y) {
        record(stack, x, y);
    }

    public static void record(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) {
            return;
        }
        String count = stack.m_41613_() > 1 ? " count " + stack.m_41613_() : "";
        RenderLog.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + x + "," + y + count);
    }
}

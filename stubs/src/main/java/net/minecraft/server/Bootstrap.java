package net.minecraft.server;
// Stand-in for Minecraft (stubs/): loads the vanilla content classes so their entries are in the registries before
// anything looks them up by id.

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static void bootStrap() {
        if (isBootstrapped) {
            return;
        }

        isBootstrapped = true;
        Blocks.f_50016_.getClass();
        Items.AIR.getClass();
        EntityType.ITEM.getClass();
        MobEffects.MOVEMENT_SPEED.getClass();
    }
}

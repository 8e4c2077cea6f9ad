/*
 * Exercises the custom fire blocks in a freshly booted GameHost: what happens to a fire when the
 * block under it changes, random ticks, the rainbow lighter used on different faces, crystal
 * explosions in two dimensions, and the client render layer of every CustomFire registry entry.
 * setUp boots a new host before each test. Every placement goes through host.overworld or host.end
 * at or around the fixed position P.
 */
package cn.ixrenix.firecrafting.common.block;

import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.GameHost;

import static org.junit.jupiter.api.Assertions.*;

class FiresTest {
    /**
     * P is at y 0. Tests put the supporting block at P and the fire at P.m_7494_(), so each check
     * reads the position above P.
     */
    private static final BlockPos P = new BlockPos(5, 0, 5);
    private GameHost host;

    @BeforeEach
    void setUp() {
        host = GameHost.boot("cn.ixrenix.firecrafting");
    }

    private Block at(ServerLevel level, BlockPos pos) {
        // Compares only the Block of the state at pos, so the assertions ignore state properties.
        return level.m_8055_(pos).m_60734_();
    }

    @Test
    void fireGoesOutWhenBlockBelowCannotBurn() {
        host.overworld.m_46597_(P, Blocks.f_50069_.m_49966_());
        host.overworld.m_46597_(P.m_7494_(), ModBlocks.HELL_FIRE.get().m_49966_());
        // Swapping the support for REMINDER_BLOCK must leave the fire in place. Only the later
        // change to f_50016_ at P is expected to clear it.
        host.overworld.m_46597_(P, ModBlocks.REMINDER_BLOCK.get().m_49966_());
        assertEquals(ModBlocks.HELL_FIRE.get(), at(host.overworld, P.m_7494_()));
        host.overworld.m_46597_(P, Blocks.f_50016_.m_49966_());
        assertEquals(Blocks.f_50016_, at(host.overworld, P.m_7494_()));
    }

    @Test
    void randomTicksPutOutFireOnlyAboveWhatCannotBurn() {
        host.overworld.m_46597_(P, Blocks.f_50069_.m_49966_());
        host.overworld.m_46597_(P.m_7494_(), ModBlocks.MAGIC_FIRE.get().m_49966_());
        host.overworld.m_46597_(P.m_122029_().m_7494_(), ModBlocks.MAGIC_FIRE.get().m_49966_());

        // Both fires get 100 random ticks. The east fire at P.m_122029_().m_7494_() has nothing
        // set beneath it, so it must end as f_50016_, while the fire above P must survive all 100.
        for (int i = 0; i < 100; i++) {
            host.randomTick(host.overworld, P.m_7494_());
            host.randomTick(host.overworld, P.m_122029_().m_7494_());
        }

        assertEquals(ModBlocks.MAGIC_FIRE.get(), at(host.overworld, P.m_7494_()));
        assertEquals(Blocks.f_50016_, at(host.overworld, P.m_122029_().m_7494_()));
    }

    @Test
    void lighterPlacesFireOnTopFaceOnly() {
        host.overworld.m_46597_(P, Blocks.f_50069_.m_49966_());
        ItemStack lighter = new ItemStack(FireCraftingItems.RAINBOW_LIGHTER.get());
        host.player.setItemInHand(InteractionHand.MAIN_HAND, lighter);
        // A NORTH-face use must PASS, place nothing and cost no damage. Only the UP face gives
        // CONSUME, a RAINBOW_FIRE above P and one point of damage. Using the top face of the new
        // fire passes again.
        assertEquals(InteractionResult.PASS, host.useItemOn(P, Direction.NORTH));
        assertEquals(Blocks.f_50016_, at(host.overworld, P.m_7494_()));
        assertEquals(0, lighter.getDamageValue());
        assertEquals(InteractionResult.CONSUME, host.useItemOn(P, Direction.UP));
        assertEquals(ModBlocks.RAINBOW_FIRE.get(), at(host.overworld, P.m_7494_()));
        assertEquals(1, lighter.getDamageValue());
        assertEquals(InteractionResult.PASS, host.useItemOn(P.m_7494_(), Direction.UP));
    }

    /**
     * Spawns one f_20564_ entity centred on P's column, then calls host.detonate at strength 0.9
     * up to 200 times. It returns true the moment P holds ENDER_FIRE, and false if none of the 200
     * rounds produced it.
     */
    private boolean explodeByCrystal(ServerLevel level) {
        Entity crystal = EntityType.f_20564_.m_20615_(level);
        crystal.setPos(P.m_123341_() + 0.5, P.m_123342_(), P.m_123343_() + 0.5);
        level.m_7967_(crystal);

        for (int i = 0; i < 200; i++) {
            host.detonate(level, P, 0.9F);

            if (at(level, P) == ModBlocks.ENDER_FIRE.get()) {
                return true;
            }
        }

        return false;
    }

    @Test
    void endExplosionByCrystalLeavesEnderFire() {
        // The run in the end must reach ENDER_FIRE within 200 rounds, and the same run in the
        // overworld must never reach it.
        assertTrue(explodeByCrystal(host.end));
        assertFalse(explodeByCrystal(host.overworld));
    }

    @Test
    void firesGetCutoutRenderLayer() {
        // Counts the registered blocks that are CustomFire and whose RENDER_LAYERS entry is
        // RenderType.m_110457_(). Exactly 8 must match, so adding a fire block or dropping its
        // layer changes this number.
        assertEquals(8, ModBlocks.BLOCK.getEntries().stream().map(RegistryObject::get)
                .filter(b -> b instanceof CustomFire && ItemBlockRenderTypes.RENDER_LAYERS.get(b) == RenderType.m_110457_()).count());
    }
}

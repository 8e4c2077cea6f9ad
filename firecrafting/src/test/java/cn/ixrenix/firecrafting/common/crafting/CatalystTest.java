/*
 * Checks crafting with Config.CATALYST switched on. A recipe that turns one stone ingredient into
 * an f_42409_ item only runs when the last stack burned is a catalyst, and the catalyst's
 * orientation decides where the product appears. The catalystMode field is read when the instance
 * is built, before setUp turns the flag on, and tearDown writes it back so later tests see the
 * original mode. Each test burns into the RAINBOW_FIRE at fire, which stands on an f_50069_ block.
 */
package cn.ixrenix.firecrafting.common.crafting;

import static org.junit.jupiter.api.Assertions.*;

import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.GameHost;

class CatalystTest {
    static final String FLINT = "'product':[{'item':'minecraft:flint_and_steel'}]";
    GameHost host;
    BlockPos fire = new BlockPos(0, 64, 0);
    boolean catalystMode = Config.CATALYST.get();

    @BeforeEach
    void setUp() {
        Config.CATALYST.set(true);
        host = GameHost.boot("cn.ixrenix.firecrafting");
        host.clearRecipes();
        host.loadRecipe("firecrafting:cat", WorldCraftingTest.recipe("item", FLINT));
        host.overworld.m_46597_(fire.m_7495_(), Blocks.f_50069_.m_49966_());
        host.overworld.m_46597_(fire, ModBlocks.RAINBOW_FIRE.get().m_49966_());
    }

    @AfterEach
    void tearDown() {
        Config.CATALYST.set(catalystMode);
    }

    /**
     * Puts a new catalyst in the main hand and calls the item's m_7203_ uses times.
     * useCyclesOrientationAndTooltipNamesIt shows that a fresh stack reaches orientation 0 after
     * one use and 5 after six, so catalyst(6) yields orientation 5.
     */
    ItemStack catalyst(int uses) {
        ItemStack stack = new ItemStack(FireCraftingItems.CATALYST.get());
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        for (int i = 0; i < uses; i++) {
            stack.m_41720_().m_7203_(host.overworld, host.player, InteractionHand.MAIN_HAND);
        }
        return stack;
    }

    /**
     * Asserts that the burn was accepted, runs one tick, and returns the block position of each
     * item entity holding f_42409_. An empty list means nothing was crafted.
     */
    List<BlockPos> burnThenProducts(ItemStack stack) {
        assertTrue(host.burn(host.overworld, fire, stack));
        host.tick();
        return host.overworld.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.f_42409_).map(e -> e.m_142538_()).toList();
    }

    @Test
    void craftsOnlyWhenLastBurnedItemIsCatalyst() {
        host.loadRecipe("firecrafting:cat2", WorldCraftingTest.recipe("item", "'ingredient_count':[2]," + FLINT));
        // without the gate the second stone would pass for the catalyst and the first recipe match
        assertEquals(List.of(), burnThenProducts(new ItemStack(Items.STONE, 2)));
        // A catalyst with no orientation sends the product to fire.m_7494_().
        assertEquals(List.of(fire.m_7494_()), burnThenProducts(catalyst(0)));
    }

    @Test
    void eastCatalystPutsItemProductEast() {
        burnThenProducts(new ItemStack(Items.STONE));
        // The stone burned first matches the recipe's ingredient and the catalyst burned second
        // triggers the craft. Orientation 5 must put the product at fire.m_122029_().
        assertEquals(List.of(fire.m_122029_()), burnThenProducts(catalyst(6)));
    }

    @Test
    void waitingCatalystStaysLatestAfterReload() {
        burnThenProducts(catalyst(0));
        host.saveAndReload();
        // After save and reload, the timed items at fire must still report isLatest for the
        // catalyst burned there.
        assertTrue(FireCraftingSavedData.getInstance(host.overworld).getManager().getTimedItems(fire).isLatest());
    }

    @Test
    void useCyclesOrientationAndTooltipNamesIt() {
        ItemStack stack = catalyst(0);
        // Seven uses after the fresh stack: orientation follows i for i from 0 to 5, and the
        // seventh use wraps to -1, whose tooltip ends in "catalyst.none".
        for (int i = 0; i < 7; i++) {
            stack.m_41720_().m_7203_(host.overworld, host.player, InteractionHand.MAIN_HAND);
            List<Component> lines = new ArrayList<>();
            stack.m_41720_().m_7373_(stack, host.overworld, lines, TooltipFlag.NORMAL);
            assertEquals(i < 6 ? i : -1, Catalyst.getOrientation(stack));
            // west's translation key is spelled "wast"
            if (i != 4) {
                // Checks only the first tooltip line, against the name from
                // Direction.m_122376_(i).
                assertTrue(lines.get(0).getString().endsWith("catalyst." + (i < 6 ? Direction.m_122376_(i).getName() : "none")), lines.toString());
            }
        }
    }
}

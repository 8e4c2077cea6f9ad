/*
 * Checks the JEI plugin end to end. setUp registers one recipe of each of the five kinds, all
 * needing stone and flint_and_steel in hell_fire, then loads JEI and clears the render log. The
 * parameterised test checks each category's uid, catalyst icon, slot layout, drawing and tooltips.
 * Other tests cover a page of recipes with different fires, the block preview screen's layer keys,
 * and the older plugin's combined FIRE_RECIPE type, including moving items into a
 * FireInterfaceMenu.
 */
package cn.ixrenix.firecrafting.integration.jei;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.crafting.recipe.BlockFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EnergyFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EntityFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.ItemFireRecipe;
import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;

import mezz.jei.JeiHost;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.lwjgl.glfw.GLFW;
import standin.GameHost;

import static org.junit.jupiter.api.Assertions.*;

class JeiTest {
    private static final String[][] PRODUCTS = {
            {"item", "\"product\":[{\"item\":\"minecraft:stone\",\"count\":2},{\"item\":\"firecrafting:catalyst\"}]"},
            {"block", "\"product\":[{\"pos\":[0,0,0],\"block\":\"minecraft:stone\"},{\"pos\":[0,1,0],\"block\":\"firecrafting:fire_interface\"}]"},
            {"entity", "\"product\":{\"entity\":\"minecraft:pig\",\"nbt\":{\"CustomName\":\"Fire pig\"}}"},
            {"energy", "\"product\":100,\"tick\":20"},
            {"effect", "\"effect\":{\"id\":\"minecraft:speed\",\"duration\":200,\"amplifier\":1},\"radius\":5"}};
    private GameHost host;
    private JeiHost jei;

    @BeforeEach
    void setUp() {
        host = GameHost.boot("cn.ixrenix.firecrafting");
        host.clearRecipes();

        for (String[] p : PRODUCTS) {
            host.loadRecipe("firecrafting:" + p[0], "{\"type\":\"firecrafting:" + p[0] + "_fire_crafting\",\"ingredients\":[{\"item\":\"minecraft:stone\"},"
                    + "{\"item\":\"minecraft:flint_and_steel\"}],\"fire\":\"firecrafting:hell_fire\"," + p[1] + "}");
        }

        jei = host.loadJei();
        RenderLog.clear();
    }

    /**
     * The CSV columns are: kind, extra output slots (an empty column arrives as null), a point in
     * the product area, a prefix that must appear among the drawn lines, and a tooltip fragment
     * expected at that point.
     */
    @SuppressWarnings("unchecked")
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "item|, OUTPUT 124,16 [minecraft:stone x2], OUTPUT 142,16 [firecrafting:catalyst]|130|20|drawable firecrafting:textures/gui/jei.png 179,0 54x54 at 123,15|[]",
            "block||130|30|drawable firecrafting:textures/gui/jei.png 0,85 40x40 at 128,22|firecrafting.integration.jei.tooltip.block",
            "entity||130|20|entity minecraft:pig|[Fire pig, ",
            "energy||145|30|text 100FE/Tick|energy.total[2000]",
            "effect||145|40|text firecrafting.integration.jei.effect.radius[5]|effect.level[2], firecrafting.integration.jei.tooltip.effect.duration[200]"})
    void category(String kind, String outputs, int x, int y, String drawn, String tip) {
        // Looks up the category by uid "firecrafting:<kind>_fire_crafting". orElseThrow fails the
        // test if no category with that uid exists.
        RecipeType<Object> type = (RecipeType<Object>) jei.getCategories().keySet().stream()
                .filter(t -> t.getUid().toString().equals("firecrafting:" + kind + "_fire_crafting")).findFirst().orElseThrow();
        List<Object> recipes = jei.getRecipes(type);
        assertEquals(1, recipes.size());
        assertEquals("firecrafting:" + kind, ((IFireRecipe) recipes.get(0)).m_6423_().toString());
        assertEquals("firecrafting:" + kind + "_icon", ForgeRegistries.ITEMS.getKey(jei.getCatalysts(type).get(0).m_41720_()).toString());
        // The two ingredients always sit at 72,37 and 2,37. Only the item kind appends output
        // slots.
        assertEquals("[INPUT 72,37 [minecraft:stone], INPUT 2,37 [minecraft:flint_and_steel]" + (outputs == null ? "" : outputs) + "]",
                jei.layout(type, recipes.get(0)).getSlots().toString());
        List<String> drawing = jei.draw(type, recipes.get(0), x, y);
        assertTrue(drawing.contains("block firecrafting:hell_fire") && drawing.stream().anyMatch(s -> s.startsWith(drawn)), drawing::toString);
        // Point 40,40 is over the fire, and its tooltip names hell_fire for every kind.
        assertEquals("[block.firecrafting.hell_fire]", tips(type, recipes.get(0), 40, 40));
        assertTrue(tips(type, recipes.get(0), x, y).contains(tip), () -> tips(type, recipes.get(0), x, y));
    }

    @SuppressWarnings("unchecked")
    @Test
    void pageOfTwoRecipesShowsEachOnesFireEntityAndEnergy() {
        host.loadRecipe("firecrafting:crystal", "{\"type\":\"firecrafting:entity_fire_crafting\",\"ingredients\":[{\"item\":\"minecraft:stone\"}],\"fire\":"
                + "[\"firecrafting:hell_fire\",\"firecrafting:rainbow_fire\",\"firecrafting:ender_fire\"],\"product\":{\"entity\":\"minecraft:end_crystal\"}}");
        host.loadRecipe("firecrafting:spark", "{\"type\":\"firecrafting:energy_fire_crafting\",\"ingredients\":[{\"item\":\"minecraft:stone\"}],"
                + "\"fire\":\"firecrafting:hell_fire\",\"product\":7,\"tick\":3}");
        jei = host.loadJei();
        List<EnergyFireRecipe> energy = jei.getRecipes(JEIFireCraftingPlugin.ENERGY_FIRE_RECIPE);
        // The first energy recipe gives 100 FE/Tick for 20 ticks, 2000 in total. The spark recipe
        // gives 7 for 3 ticks, so its tooltip shows a total of 21 and a power of 7.
        assertTrue(tips(JEIFireCraftingPlugin.ENERGY_FIRE_RECIPE, energy.get(0), 145, 30).contains("energy.total[2000]"));
        assertTrue(tips(JEIFireCraftingPlugin.ENERGY_FIRE_RECIPE, energy.get(1), 145, 30).contains("energy.total[21], firecrafting.integration.jei.tooltip.energy.power[7]"));

        for (RecipeType<?> t : List.of(JEIFireCraftingPlugin.ENTITY_FIRE_RECIPE, cn.ixrenix.firecrafting.client.integration.jei.JEIFireCraftingPlugin.FIRE_RECIPE)) {
            RecipeType<Object> type = (RecipeType<Object>) t;
            // 先画三种火的水晶配方, 再画一种火的猪配方
            List<Object> page = jei.getRecipes(type).stream().filter(r -> r instanceof EntityFireRecipe)
                    .sorted(Comparator.comparing(r -> ((IFireRecipe) r).m_6423_().m_135815_())).toList();
            boolean entities = t == JEIFireCraftingPlugin.ENTITY_FIRE_RECIPE;

            if (entities) {
                assertTrue(tips(type, page.get(0), 130, 20).startsWith("[entity.minecraft.end_crystal,"));
            }

            // After 201 draws of the whole page, the crystal recipe's fire tooltip must name
            // rainbow_fire, the second of its fires, while the single-fire pig recipe stays on
            // hell_fire. Drawing one recipe must not change which fire another shows.
            for (int i = 0; i < 201; i++) {
                page.forEach(r -> jei.draw(type, r, 0, 0));
            }

            assertEquals("[block.firecrafting.rainbow_fire]", tips(type, page.get(0), 40, 40));
            assertEquals("[block.firecrafting.hell_fire]", tips(type, page.get(1), 40, 40));

            if (entities) {
                assertTrue(tips(type, page.get(0), 130, 20).startsWith("[entity.minecraft.end_crystal,"));
            }
        }
    }

    @Test
    void blockPreviewLayers() {
        RecipeType<BlockFireRecipe> type = JEIFireCraftingPlugin.BLOCK_FIRE_RECIPE;
        BlockFireRecipe recipe = jei.getRecipes(type).get(0);
        // A click at 100,30 is not handled. A click at 130,30 opens a screen, whose title must
        // appear in RenderLog as a push.
        assertFalse(jei.handleInput(type, recipe, 100, 30, InputConstants.Type.MOUSE.getOrCreate(0)));
        assertTrue(jei.handleInput(type, recipe, 130, 30, InputConstants.Type.MOUSE.getOrCreate(0)));
        Screen gui = Minecraft.m_91087_().getScreen();
        assertTrue(RenderLog.CALLS.contains("push " + gui.getTitle().getString()));
        // Both key sequences must leave stone and reminder_block as the only blocks drawn. R then
        // also draws the fire_interface the recipe places at offset 0,1,0.
        String low = "[block minecraft:stone, block firecrafting:reminder_block]";
        assertEquals(low, shown(gui, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN));
        assertEquals(low, shown(gui, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_DOWN));
        assertEquals("[block minecraft:stone, block firecrafting:fire_interface, block firecrafting:reminder_block]", shown(gui, GLFW.GLFW_KEY_R));
    }

    @Test
    void previousPlugin() {
        RecipeType<IFireRecipe> type = cn.ixrenix.firecrafting.client.integration.jei.JEIFireCraftingPlugin.FIRE_RECIPE;
        // The older plugin's FIRE_RECIPE collects all five setUp recipes under one type.
        assertEquals(5, jei.getRecipes(type).size());
        IFireRecipe recipe = jei.getRecipes(type).stream().filter(r -> r instanceof ItemFireRecipe).findFirst().orElseThrow();
        assertTrue(jei.draw(type, recipe, 0, 0).containsAll(List.of("blit jei.png 123,15 179,0 54x54", "block firecrafting:hell_fire")));
        List<IFireRecipe> recipes = jei.getRecipes(type);
        assertTrue(jei.draw(type, recipes.stream().filter(r -> r instanceof EnergyFireRecipe).findFirst().orElseThrow(), 0, 0).stream()
                .anyMatch(l -> l.startsWith("text 2000 FE ")));
        // 方块配方没有 y -1 层
        assertEquals("[]", tips(type, recipes.stream().filter(r -> r instanceof BlockFireRecipe).findFirst().orElseThrow(), 150, 52));
        // Opens a FIRE_INTERFACE menu through useBlock and takes it from lastServerMenu. The
        // player holds 3 stones and two f_42409_. The transfer must fill menu slots 36 and 37 and
        // leave 3 of the 5 items in the 36 player slots.
        BlockPos pos = new BlockPos(0, 64, 0);
        host.overworld.m_46597_(pos, ModBlocks.FIRE_INTERFACE.get().m_49966_());
        host.useBlock(pos);
        FireInterfaceMenu menu = (FireInterfaceMenu) NetworkHooks.lastServerMenu;
        host.player.getInventory().add(new ItemStack(Items.STONE, 3));
        host.player.getInventory().add(new ItemStack(Items.f_42409_));
        host.player.getInventory().add(new ItemStack(Items.f_42409_));
        assertTrue(jei.transfer(menu, type, recipe).success());
        assertEquals("[minecraft:stone, minecraft:flint_and_steel]", List.of(name(menu, 36), name(menu, 37)).toString());
        assertEquals(3, IntStream.range(0, 36).map(i -> menu.m_38853_(i).m_7993_().m_41613_()).sum());
        menu.m_6366_(host.player, 0);
        // After menu.m_6366_(host.player, 0), a second transfer must fail and the player's 3 items
        // must stay put.
        assertFalse(jei.transfer(menu, type, recipe).success());
        assertEquals(3, IntStream.range(0, 36).map(i -> menu.m_38853_(i).m_7993_().m_41613_()).sum());
    }

    private static String name(FireInterfaceMenu menu, int slot) {
        return ForgeRegistries.ITEMS.getKey(menu.m_38853_(slot).m_7993_().m_41720_()).toString();
    }

    /**
     * Joins the tooltip Component strings into a list's toString, for example
     * "[block.firecrafting.hell_fire]", so tests can use equals, contains or startsWith.
     */
    private <T> String tips(RecipeType<T> type, T recipe, int x, int y) {
        return jei.tooltip(type, recipe, x, y).stream().map(Component::getString).toList().toString();
    }

    /**
     * Sends each key through m_7933_ in order, clears RenderLog, renders a single frame with
     * m_86412_ and returns only that frame's "block " lines.
     */
    private static String shown(Screen gui, int... keys) {
        for (int key : keys) {
            gui.m_7933_(key, 0, 0);
        }

        RenderLog.clear();
        gui.m_86412_(new PoseStack(), 0, 0, 0);
        return RenderLog.CALLS.stream().filter(s -> s.startsWith("block ")).toList().toString();
    }
}

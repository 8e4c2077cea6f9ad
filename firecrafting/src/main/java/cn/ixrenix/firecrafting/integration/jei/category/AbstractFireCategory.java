package cn.ixrenix.firecrafting.integration.jei.category;

import cn.ixrenix.firecrafting.ModConstant;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.util.MathHelper;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Shared part of the fire categories: title, background, the ingredients on a circle around the
 * fire at 37,37 and the fire cycling through the recipe's fires. JEI builds one instance per
 * category, so each recipe keeps its own tick and index.
 */
public abstract class AbstractFireCategory<T extends IFireRecipe> implements IRecipeCategory<T> {
    protected final IJeiHelpers helpers;
    /**
     * Static, since BlockCategory's preview screen, a static nested class, cuts its pieces from it
     * too.
     */
    protected static final ResourceLocation backgroundResource = ModConstant.JEI_GUI;
    private final Component title;
    private final IDrawable background;
    /**
     * Each recipe's {tick, index}.
     */
    private final Map<T, int[]> cycles = new HashMap<>();

    public AbstractFireCategory(IJeiHelpers helpers, String name) {
        this.helpers = helpers;
        title = Component.m_237115_("firecrafting.integration.jei.category." + name);
        // The background is the 179x85 piece at 0,0 of the shared sheet.
        background = helpers.getGuiHelper().createDrawable(backgroundResource, 0, 0, 179, 85);
    }

    @Override
    public @NotNull Component getTitle() {
        return title;
    }

    @Override
    public @NotNull IDrawable getBackground() {
        return background;
    }

    @Override
    public @NotNull List<Component> getTooltipStrings(@NotNull T recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> list = new ArrayList<>();
        addFlameTooltips(list, recipe, mouseX, mouseY);
        // Categories that show more areas override this and still call addFlameTooltips first.
        return list;
    }

    /**
     * Lays the ingredients out as input slots on a circle of radius 35 around 37,37, shapeless.
     */
    protected void addInputSlots(IRecipeLayoutBuilder builder, T recipe) {
        builder.setShapeless();
        NonNullList<Ingredient> ingredients = recipe.m_7527_();
        // One point per ingredient is expected, since the loop below indexes ingredients by each
        // point's place in circles.
        int[][] circles = MathHelper.circle(37, 37, 35, ingredients.size(), 0);

        for (int i = 0; i < circles.length; i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, circles[i][0], circles[i][1]).addIngredients(ingredients.get(i));
        }
    }

    protected void drawFlame(T recipe, PoseStack stack, double mouseX, double mouseY) {
        List<Block> fires = recipe.getFires();
        // An empty fire list throws here, because nextFire then returns 0.
        RenderHelper.renderGUIBlock(fires.get(nextFire(cycles, recipe, fires.size())), stack, 37, 37);
    }

    /**
     * Counts one draw of the recipe in its {tick, index} and returns the index of the fire to show.
     * tick counts draw calls: the first fire stays for 200 of them, every later one for 100. Also
     * used by the previous plug-in's FireCategories.
     */
    public static <R> int nextFire(Map<R, int[]> cycles, R recipe, int fires) {
        // A new recipe starts with 200 draws on index 0. With 3 fires, draws 1-200 show 0, 201-300
        // show 1, 301-400 show 2, and 401-500 show 0 again, now for only 100.
        int[] cycle = cycles.computeIfAbsent(recipe, r -> new int[] {200, 0});

        if (cycle[0] == 0) {
            cycle[1]++;
            cycle[0] = 100;
        }

        // This wrap also resets an index left over from a longer fire list.
        if (cycle[1] >= fires) {
            cycle[1] = 0;
        }

        cycle[0]--;
        return cycle[1];
    }

    protected void drawFlame(T recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Forwards to the PoseStack overload, so both draw paths share one cycle per recipe.
        drawFlame(recipe, guiGraphics.m_280168_(), mouseX, mouseY);
    }

    /**
     * Names the fire shown for this recipe when the mouse is on its 16x16 box at 37,37.
     */
    protected void addFlameTooltips(List<Component> tooltips, T recipe, double mouseX, double mouseY) {
        if (RenderHelper.mouseOver(mouseX, mouseY, 37, 37, 16, 16)) {
            // The index is the one last drawn. Before any draw, the first fire is named.
            tooltips.add(recipe.getFires().get(cycles.getOrDefault(recipe, new int[2])[1]).m_49954_());
        }
    }
}

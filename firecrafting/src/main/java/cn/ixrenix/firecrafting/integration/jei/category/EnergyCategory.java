/*
 * Shows energy fire recipes in JEI: the shared base class supplies the background, the input
 * slots, the flame and its tooltips, and this category adds an energy gauge, two lines of figures
 * and an energy tooltip. The gauge box at (140, 22), 16 by 24, is used twice: draw highlights it
 * and getTooltipStrings adds the energy lines only while the mouse is inside it.
 */
package cn.ixrenix.firecrafting.integration.jei.category;

import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.crafting.recipe.EnergyFireRecipe;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.helpers.IModIdHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class EnergyCategory extends AbstractFireCategory<EnergyFireRecipe> {
    public static final ResourceLocation ID = new ResourceLocation("firecrafting", "energy_fire_crafting");
    private final IDrawable icon;
    private final IDrawable energyIcon;
    /**
     * Built once and added to every tooltip as it is, because its text does not depend on the
     * recipe.
     */
    private final Component energy = Component.m_237115_("firecrafting.integration.jei.tooltip.energy").m_130940_(ChatFormatting.GOLD);

    public EnergyCategory(IJeiHelpers helpers) {
        super(helpers, "energy");
        icon = helpers.getGuiHelper().createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FireCraftingItems.ENERGY_ICON.get()));
        // The gauge image is a 10 by 18 cut from the base class's background texture, taken at
        // (179, 54).
        energyIcon = helpers.getGuiHelper().createDrawable(backgroundResource, 179, 54, 10, 18);
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return icon;
    }

    @Override
    public @NotNull RecipeType<EnergyFireRecipe> getRecipeType() {
        // A fresh RecipeType is built on each call, and it is always keyed by the same ID.
        return new RecipeType<>(ID, EnergyFireRecipe.class);
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull EnergyFireRecipe recipe, @NotNull IFocusGroup focuses) {
        // Only the inputs are laid out as slots; the energy output is drawn as text in draw.
        addInputSlots(builder, recipe);
    }

    @Override
    public void draw(@NotNull EnergyFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The flame comes first so the gauge and the text are painted over it.
        drawFlame(recipe, guiGraphics, mouseX, mouseY);
        int x = 143, y = 25;
        energyIcon.draw(guiGraphics, x, y);

        // This box must stay equal to the box in getTooltipStrings, so that the highlight shows
        // exactly where the energy tooltip will appear.
        if (RenderHelper.mouseOver(mouseX, mouseY, 140, 22, 16, 24)) {
            // The colour has an alpha of 0x80, so the white wash is half transparent and the gauge
            // shows through.
            RenderHelper.renderSlotHighlight(guiGraphics, 140, 22, 16, 24, 0, 0x80FFFFFF);
        }

        // Both lines use x + 6 and sit under the gauge, which spans x to x + 10. They are 10
        // pixels apart: FE per tick at y + 22, ticks at y + 32.
        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, recipe.getProduct() + "FE/Tick", x + 6, y + 22, 0);
        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, recipe.getTick() + "Tick", x + 6, y + 32, 0);
    }

    @Override
    public @NotNull List<Component> getTooltipStrings(@NotNull EnergyFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> list = new ArrayList<>();

        addFlameTooltips(list, recipe, mouseX, mouseY);

        if (RenderHelper.mouseOver(mouseX, mouseY, 140, 22, 16, 24)) {
            list.add(energy);
            // Each line is made anew with this recipe's values, since a translation keeps the text
            // it first worked out. Total energy is ticks times FE per tick, so a recipe producing
            // 20 FE/Tick for 100 ticks shows 2000 in the total line.
            list.add(Component.m_237110_("firecrafting.integration.jei.tooltip.energy.total", recipe.getTick() * recipe.getProduct()).m_130940_(ChatFormatting.LIGHT_PURPLE));
            list.add(Component.m_237110_("firecrafting.integration.jei.tooltip.energy.power", recipe.getProduct()).m_130940_(ChatFormatting.LIGHT_PURPLE));
            list.add(Component.m_237110_("firecrafting.integration.jei.tooltip.energy.duration", recipe.getTick()).m_130940_(ChatFormatting.LIGHT_PURPLE));

            // The mod line names the namespace of the recipe's own id, not the namespace of its
            // ingredients.
            IModIdHelper idHelper = helpers.getModIdHelper();

            if (idHelper.isDisplayingModNameEnabled()) {
                String recipeId = idHelper.getFormattedModNameForModId(recipe.m_6423_().m_135827_());
                list.add(Component.m_237110_("jei.tooltip.recipe.by", recipeId).m_130940_(ChatFormatting.GRAY));
            }
        }

        return list;
    }
}

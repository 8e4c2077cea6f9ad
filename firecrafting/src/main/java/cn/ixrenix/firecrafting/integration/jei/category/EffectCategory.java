/*
 * JEI category for effect fire recipes, built on the shared fire category. setRecipe gives only
 * the ingredients slots on the shared circle; the effect itself has no slot and is painted by draw
 * in an 18x15 box at 140,34, with two centred text lines beneath it. getTooltipStrings uses the
 * same box rectangle as draw, so the highlight and the effect tooltip always appear together, and
 * it adds the cycling fire's name when the mouse is on the fire instead.
 */
package cn.ixrenix.firecrafting.integration.jei.category;

import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.crafting.recipe.EffectFireRecipe;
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
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Effect recipes show the effect's name and the radius it reaches; the effect box's tooltip gives
 * its level and duration.
 */
public class EffectCategory extends AbstractFireCategory<EffectFireRecipe> {
    /**
     * getRecipeType builds its type from this id, so recipes are tied to this category through it.
     */
    public static final ResourceLocation ID = new ResourceLocation("firecrafting", "effect_fire_crafting");
    private final IDrawable icon;
    private final IDrawable effectBox;

    public EffectCategory(IJeiHelpers helpers) {
        super(helpers, "effect");
        // The icon is drawn from an ItemStack of the EFFECT_ICON item.
        icon = helpers.getGuiHelper().createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FireCraftingItems.EFFECT_ICON.get()));
        // The 18x15 box is cut from 189,54 of the sheet and drawn at 140,34.
        effectBox = helpers.getGuiHelper().createDrawable(backgroundResource, 189, 54, 18, 15);
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return icon;
    }

    @Override
    public @NotNull RecipeType<EffectFireRecipe> getRecipeType() {
        // A new RecipeType is built on every call from ID and the recipe class.
        return new RecipeType<>(ID, EffectFireRecipe.class);
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull EffectFireRecipe recipe, @NotNull IFocusGroup focuses) {
        // Only inputs get slots; nothing here is an output, so the effect appears only through
        // draw and tooltips.
        addInputSlots(builder, recipe);
    }

    @Override
    public void draw(@NotNull EffectFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // drawFlame also advances this recipe's fire cycle, once per draw call.
        drawFlame(recipe, guiGraphics, mouseX, mouseY);
        effectBox.draw(guiGraphics, 140, 34);

        // The same box gives the effect tooltip in getTooltipStrings.
        if (RenderHelper.mouseOver(mouseX, mouseY, 140, 34, 18, 15)) {
            // The highlight covers exactly the box's 18x15 area at 140,34.
            RenderHelper.renderSlotHighlight(guiGraphics, 140, 34, 18, 15, 0, 0x80FFFFFF);
        }

        // Both lines are centred under the box, on x 151.
        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, recipe.getEffect().m_19544_().m_19482_().getString(), 151, 55, 0);
        // The radius is passed as the translation argument, so the language file decides the
        // wording around it.
        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, Component.m_237110_("firecrafting.integration.jei.effect.radius", recipe.getRadius()).getString(), 151, 65, 0);
    }

    @Override
    public @NotNull List<Component> getTooltipStrings(@NotNull EffectFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> list = new ArrayList<>();

        // The fire box at 37,37 (16x16) and the effect box at 140,34 do not overlap, so at most
        // one of the two tooltip groups is added.
        addFlameTooltips(list, recipe, mouseX, mouseY);

        if (RenderHelper.mouseOver(mouseX, mouseY, 140, 34, 18, 15)) {
            MobEffectInstance instance = recipe.getEffect();
            MobEffect effect = instance.m_19544_();
            // The name is gold for a beneficial effect and red otherwise, then the level (amplifier
            // 0 is level 1) and the duration in ticks.
            list.add(Component.m_237113_("").m_7220_(effect.m_19482_()).m_130940_(effect.m_19486_() ? ChatFormatting.GOLD : ChatFormatting.RED));
            list.add(Component.m_237110_("firecrafting.integration.jei.tooltip.effect.level", instance.m_19564_() + 1).m_130940_(ChatFormatting.LIGHT_PURPLE));
            // The duration is passed as raw ticks: a 200-tick effect shows 200, not ten seconds.
            list.add(Component.m_237110_("firecrafting.integration.jei.tooltip.effect.duration", instance.m_19557_()).m_130940_(ChatFormatting.LIGHT_PURPLE));

            IModIdHelper idHelper = helpers.getModIdHelper();

            // The mod line follows JEI's own setting, so it disappears when mod names are turned
            // off in JEI.
            if (idHelper.isDisplayingModNameEnabled()) {
                // The recipe id's namespace, such as firecrafting in firecrafting:x, picks the mod
                // name shown.
                String recipeId = idHelper.getFormattedModNameForModId(recipe.m_6423_().m_135827_());
                list.add(Component.m_237110_("jei.tooltip.recipe.by", recipeId).m_130940_(ChatFormatting.GRAY));
            }
        }

        // Empty when the mouse is over neither box.
        return list;
    }
}

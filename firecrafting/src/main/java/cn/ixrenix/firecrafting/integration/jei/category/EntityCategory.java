/*
 * Shows entity fire recipes in JEI: the shared base class supplies the input slots, the flame and
 * its tooltips, and this category adds a framed preview of the entity a recipe produces. One
 * preview entity is built per recipe on first use and kept in a map, so that draw and
 * getTooltipStrings both work on the same instance. getScale picks a render scale from the
 * entity's size so that small and large entities both fit the frame.
 */
package cn.ixrenix.firecrafting.integration.jei.category;

import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.crafting.recipe.EntityFireRecipe;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import com.ibm.icu.impl.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class EntityCategory extends AbstractFireCategory<EntityFireRecipe> {
    public static final ResourceLocation ID = new ResourceLocation("firecrafting", "entity_fire_crafting");
    private final IDrawable icon;
    private final IDrawable entityBack;

    /**
     * Keyed by recipe instance through HashMap, so lookups depend on the recipe's equals and
     * hashCode. Entries are never removed, and the map lives as long as the category does.
     */
    private final Map<EntityFireRecipe, Entity> entities = new HashMap<>();

    public EntityCategory(IJeiHelpers helpers) {
        super(helpers, "entity");
        icon = helpers.getGuiHelper().createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FireCraftingItems.ENTITY_ICON.get()));
        // The frame is a 45 by 54 cut from the background texture. It is drawn at (126, 15), and
        // the hover box sits one pixel inside it at (127, 16), 43 by 53.
        entityBack = helpers.getGuiHelper().createDrawable(backgroundResource, 179, 72, 45, 54);
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return icon;
    }

    @Override
    public @NotNull RecipeType<EntityFireRecipe> getRecipeType() {
        return new RecipeType<>(ID, EntityFireRecipe.class);
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull EntityFireRecipe recipe, @NotNull IFocusGroup focuses) {
        addInputSlots(builder, recipe);
    }

    @Override
    public void draw(@NotNull EntityFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {
        drawFlame(recipe, guiGraphics, mouseX, mouseY);
        entityBack.draw(guiGraphics, 126, 15);

        Entity entity = getEntity(recipe);
        // The entity is drawn at (148, 68), inside the frame that is drawn just before it, at the
        // scale getScale chooses for it.
        RenderHelper.renderEntity(entity, guiGraphics, 148, 68, getScale(entity), 20, -20);

        if (RenderHelper.mouseOver(mouseX, mouseY, 127, 16, 43, 53)) {
            RenderHelper.renderSlotHighlight(guiGraphics, 127, 16, 43, 53, 0, 0x80FFFFFF);
        }
    }

    /**
     * The preview entity of each recipe, built once.
     */
    private Entity getEntity(EntityFireRecipe recipe) {
        // Whichever of draw or getTooltipStrings runs first creates the entity. Any later call
        // reuses it, so state loaded from the tag is applied only once.
        return entities.computeIfAbsent(recipe, r -> {
            Pair<EntityType<?>, CompoundTag> product = r.getProduct();
            Entity entity = product.first.m_20615_(Minecraft.m_91087_().f_91073_);
            // The product's tag is loaded onto the new entity, so the preview shows the configured
            // variant and not the default one.
            entity.m_20258_(product.second);
            return entity;
        });
    }

    /**
     * Chooses a fixed scale from size bands, using width when the entity is wider than tall and
     * height otherwise, with equal sizes going to the height bands. For example, width 1.5 and
     * height 0.9 gives 19.7, and width 0.6 and height 1.95 fails the 1.8 band and passes the 2
     * band, giving 21. Anything 3 wide or 4 tall falls through to 6.6.
     */
    private float getScale(Entity entity) {
        float width = entity.m_20205_();
        float height = entity.m_20206_();

        if (width > height) {
            if (width < 1) {
                return 27.7F;
            }

            if (width < 2) {
                return 19.7F;
            }

            if (width < 3) {
                return 9.5F;
            }

            return 6.6F;
        }

        if (height < 0.9) {
            return 32.9F;
        }

        if (height < 1) {
            return 23F;
        }

        if (height < 1.8) {
            return 21.7F;
        }

        if (height < 2) {
            return 21F;
        }

        if (height < 3) {
            return 15.8F;
        }

        if (height < 4) {
            return 13.1F;
        }

        return 6.6F;
    }

    @Override
    public @NotNull List<Component> getTooltipStrings(@NotNull EntityFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> list = new ArrayList<>();

        addFlameTooltips(list, recipe, mouseX, mouseY);

        // This box must match the highlight box in draw. The tooltip names this recipe's own entity.
        if (RenderHelper.mouseOver(mouseX, mouseY, 127, 16, 43, 53)) {
            Entity entity = getEntity(recipe);
            // The first tooltip line is the entity's display name, taken from the cached instance.
            list.add(entity.m_7755_());
            IModIdHelper idHelper = helpers.getModIdHelper();

            if (idHelper.isDisplayingModNameEnabled()) {
                // The mod name comes from the namespace of the entity type's registry key, so an
                // entity from one mod made by another mod's recipe shows both mods.
                String entityId = idHelper.getFormattedModNameForModId(EntityType.m_20613_(entity.m_6095_()).m_135827_());
                list.add(Component.m_237115_(entityId));
                String recipeId = idHelper.getFormattedModNameForModId(recipe.m_6423_().m_135827_());
                list.add(Component.m_237110_("jei.tooltip.recipe.by", recipeId).m_130940_(ChatFormatting.GRAY));
            }
        }

        return list;
    }
}

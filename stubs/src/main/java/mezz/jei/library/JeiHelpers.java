package mezz.jei.library;
// Stand-in for JEI (stubs/): the helpers JeiHost hands to plug-ins: gui helper and mod id helper in one.

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.helpers.IModIdHelper;
import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class JeiHelpers implements IJeiHelpers, IGuiHelper, IModIdHelper {
    private boolean displayingModName = true;

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IModIdHelper getModIdHelper() {
        return this;
    }

    @Override
    public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return new DrawableResource(resourceLocation, u, v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new DrawableIngredient(type, ingredient);
    }

    /**
     * Always true in this stub; JEI takes it from its mod name config.
     */
    @Override
    public boolean isDisplayingModNameEnabled() {
        return displayingModName;
    }

    /**
     * Puts the raw mod id behind blue italic codes; JEI shows the mod's display name instead.
     */
    @Override
    public String getFormattedModNameForModId(String modId) {
        return "\u00a79\u00a7o" + modId;
    }

    public static String describe(Object ingredient) {
        if (ingredient instanceof ItemStack stack) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            String name = key == null ? String.valueOf(stack.m_41720_()) : key.toString();
            return stack.m_41613_() == 1 ? name : name + " x" + stack.m_41613_();
        }

        if (ingredient instanceof FluidStack fluid) {
            return fluid.isEmpty() ? "empty fluid" : fluid.getDisplayName().getString() + " " + fluid.getAmount() + "mB";
        }

        return String.valueOf(ingredient);
    }
}

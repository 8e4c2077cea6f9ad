package mezz.jei;
// Stand-in for JEI (stubs/): a small recording JEI runtime: loads plug-ins, keeps what they register, lays out, draws and transfers recipes.

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.library.JeiHelpers;
import mezz.jei.library.RecipeLayoutRecorder;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IGuiHandlerRegistration,
        IRecipeTransferRegistration, IJeiRuntime, IIngredientManager {
    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }

    public record TransferResult(boolean success, String message) {
    }

    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {
    };

    private final JeiHelpers helpers = new JeiHelpers();
    private final List<IModPlugin> plugins = new ArrayList<>();
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<ClickArea> clickAreas = new ArrayList<>();
    private final List<IRecipeTransferInfo<?, ?>> transferHandlers = new ArrayList<>();
    private final Map<IIngredientType<?>, List<Object>> runtimeIngredients = new LinkedHashMap<>();

    public void loadClasses(Class<?>... pluginClasses) {
        List<IModPlugin> list = new ArrayList<>();

        for (Class<?> pluginClass : pluginClasses) {
            if (!pluginClass.isAnnotationPresent(JeiPlugin.class) || !IModPlugin.class.isAssignableFrom(pluginClass)) {
                throw new IllegalArgumentException(pluginClass.getName() + " is not a @JeiPlugin IModPlugin");
            }

            try {
                list.add((IModPlugin) pluginClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot construct " + pluginClass.getName(), e);
            }
        }

        load(list.toArray(new IModPlugin[0]));
    }

    public void load(IModPlugin... toLoad) {
        plugins.clear();
        categories.clear();
        recipes.clear();
        catalysts.clear();
        clickAreas.clear();
        transferHandlers.clear();
        runtimeIngredients.clear();
        plugins.addAll(Arrays.asList(toLoad));

        // Only these six plug-in phases run, in this order, while JEI itself also calls other
        // IModPlugin phases such as registerItemSubtypes and registerIngredients.
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(this);
        }

        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeCatalysts(this);
        }

        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(this);
        }

        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeTransferHandlers(this);
        }

        for (IModPlugin plugin : plugins) {
            plugin.registerGuiHandlers(this);
        }

        for (IModPlugin plugin : plugins) {
            plugin.onRuntimeAvailable(this);
        }
    }

    @Override
    public JeiHelpers getJeiHelpers() {
        return helpers;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            RecipeType<?> type = category.getRecipeType();

            for (RecipeType<?> known : categories.keySet()) {
                if (known.getUid().equals(type.getUid())) {
                    throw new IllegalArgumentException("A recipe category with this uid has already been registered: " + type.getUid());
                }
            }

            categories.put(type, category);
            recipes.put(type, new ArrayList<>());
            catalysts.put(type, new ArrayList<>());
        }
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> toAdd) {
        checkKnown(recipeType);
        recipes.get(recipeType).addAll(toAdd);
    }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            checkKnown(type);
            catalysts.get(type).add(ingredient);
        }
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferInfo<C, R> recipeTransferInfo) {
        transferHandlers.add(recipeTransferInfo);
    }

    @Override
    public IIngredientManager getIngredientManager() {
        return this;
    }

    @Override
    public <V> void addIngredientsAtRuntime(IIngredientType<V> ingredientType, Collection<V> ingredients) {
        runtimeIngredients.computeIfAbsent(ingredientType, t -> new ArrayList<>()).addAll(ingredients);
    }

    private void checkKnown(RecipeType<?> type) {
        if (!categories.containsKey(type)) {
            throw new IllegalStateException("There is no recipe type registered for: " + type.getUid());
        }
    }

    public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() {
        return Collections.unmodifiableMap(categories);
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> getCategory(RecipeType<T> type) {
        checkKnown(type);
        return (IRecipeCategory<T>) categories.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) {
        checkKnown(type);
        return Collections.unmodifiableList((List<T>) recipes.get(type));
    }

    public List<ItemStack> getCatalysts(RecipeType<?> type) {
        checkKnown(type);
        return Collections.unmodifiableList(catalysts.get(type));
    }

    public <T> RecipeLayoutRecorder layout(RecipeType<T> type, T recipe) {
        RecipeLayoutRecorder layout = new RecipeLayoutRecorder();
        getCategory(type).setRecipe(layout, recipe, NO_FOCUS);
        return layout;
    }

    public <T> List<String> draw(RecipeType<T> type, T recipe, double mouseX, double mouseY) {
        IRecipeCategory<T> category = getCategory(type);
        RecipeLayoutRecorder layout = layout(type, recipe);
        int start = RenderLog.CALLS.size();
        IDrawable background = category.getBackground();

        if (background != null) {
            background.draw(new GuiGraphics(new PoseStack()), 0, 0);
        }

        category.draw(recipe, layout, new PoseStack(), mouseX, mouseY);
        category.draw(recipe, layout, new GuiGraphics(new PoseStack()), mouseX, mouseY);
        int end = RenderLog.CALLS.size();
        return new ArrayList<>(RenderLog.CALLS.subList(Math.min(start, end), end));
    }

    public <T> List<Component> tooltip(RecipeType<T> type, T recipe, double mouseX, double mouseY) {
        return getCategory(type).getTooltipStrings(recipe, layout(type, recipe), mouseX, mouseY);
    }

    public <T> boolean handleInput(RecipeType<T> type, T recipe, double mouseX, double mouseY, InputConstants.Key input) {
        return getCategory(type).handleInput(recipe, mouseX, mouseY, input);
    }

    @SuppressWarnings("unchecked")
    public TransferResult transfer(AbstractContainerMenu menu, RecipeType<?> type, Object recipe) {
        for (IRecipeTransferInfo<?, ?> info : transferHandlers) {
            if (info.getContainerClass().isInstance(menu) && info.getRecipeType().equals(type)) {
                return transfer((IRecipeTransferInfo<AbstractContainerMenu, Object>) info, menu, recipe);
            }
        }

        return new TransferResult(false, "no transfer handler for " + menu.getClass().getSimpleName() + " and " + type.getUid());
    }

    public <C extends AbstractContainerMenu, R> TransferResult transfer(IRecipeTransferInfo<C, R> info, C menu, R recipe) {
        if (!info.getContainerClass().isInstance(menu)) {
            return new TransferResult(false, "menu " + menu.getClass().getSimpleName() + " is not a " + info.getContainerClass().getSimpleName());
        }

        if (!info.canHandle(menu, recipe)) {
            return new TransferResult(false, "the transfer handler cannot handle this recipe now");
        }

        if (!(recipe instanceof Recipe<?> craftingRecipe)) {
            return new TransferResult(false, "not a recipe: " + recipe);
        }

        List<Slot> recipeSlots = info.getRecipeSlots(menu, recipe);
        List<Slot> inventorySlots = info.getInventorySlots(menu, recipe);
        Map<Slot, Integer> taken = new HashMap<>();
        List<Slot> targets = new ArrayList<>();
        List<Slot> sources = new ArrayList<>();
        int index = 0;

        for (Ingredient ingredient : craftingRecipe.m_7527_()) {
            index++;

            if (ingredient.m_43908_().length == 0) {
                continue;
            }

            Slot source = null;

            for (Slot slot : inventorySlots) {
                ItemStack stack = slot.m_7993_();

                if (!stack.m_41619_() && stack.m_41613_() > taken.getOrDefault(slot, 0) && ingredient.test(stack)) {
                    source = slot;
                    break;
                }
            }

            if (source == null) {
                return new TransferResult(false, "missing ingredient " + index + ": " + JeiHelpers.describe(ingredient.m_43908_()[0]));
            }

            Slot target = null;

            for (Slot slot : recipeSlots) {
                if (!slot.m_6657_() && !targets.contains(slot) && slot.m_5857_(source.m_7993_())) {
                    target = slot;
                    break;
                }
            }

            if (target == null) {
                return new TransferResult(false, "no free recipe slot for ingredient " + index);
            }

            taken.merge(source, 1, Integer::sum);
            sources.add(source);
            targets.add(target);
        }

        // Moves one item per ingredient straight between the menu's slots in this stub, whereas
        // JEI sends the transfer to the server as a packet and does not edit slots on the client.
        for (int i = 0; i < sources.size(); i++) {
            ItemStack stack = sources.get(i).m_7993_();
            ItemStack one = stack.m_41620_(1);
            sources.get(i).m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
            targets.get(i).m_5852_(one);
        }

        return new TransferResult(true, "moved " + sources.size() + " items");
    }
}

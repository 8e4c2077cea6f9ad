package mezz.jei.library;
// Stand-in for JEI (stubs/): records the slots a category lays out for one recipe.

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class RecipeLayoutRecorder implements IRecipeLayoutBuilder, IRecipeSlotsView {
    private final List<RecordedSlot> slots = new ArrayList<>();

    @Override
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        RecordedSlot slot = new RecordedSlot(role, x, y);
        slots.add(slot);
        return slot;
    }

    /**
     * Ignored here, so shapelessness is not recorded; JEI's builder marks the layout shapeless.
     */
    @Override
    public void setShapeless() {
    }

    public List<RecordedSlot> getSlots() {
        return Collections.unmodifiableList(slots);
    }
}

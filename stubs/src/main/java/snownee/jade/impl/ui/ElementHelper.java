package snownee.jade.impl.ui;
// Stand-in for Jade (stubs/): makes elements that record what they show as text.

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public class ElementHelper implements IElementHelper {
    public static final ElementHelper INSTANCE = new ElementHelper();

    /**
     * Elements here only hold a text description; Jade's elements are drawn on screen with a size.
     */
    public record Element(String text) implements IElement {
        @Override
        public String toString() {
            return text;
        }
    }

    @Override
    public IElement text(Component component) {
        return new Element("text " + component.getString());
    }

    @Override
    public IElement item(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return new Element("item " + (key == null ? stack.m_41720_() : key) + " x" + stack.m_41613_());
    }

    @Override
    public IElement spacer(int width, int height) {
        return new Element("spacer " + width + "x" + height);
    }
}

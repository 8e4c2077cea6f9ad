package snownee.jade.api;
// Stand-in for Jade (stubs/): a tooltip of lines of elements; add starts a line, append adds to the last one.

import java.util.List;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void add(IElement element);

    default void add(Component component) {
        add(getElementHelper().text(component));
    }

    void append(IElement element);

    IElementHelper getElementHelper();

    List<String> lines();
}

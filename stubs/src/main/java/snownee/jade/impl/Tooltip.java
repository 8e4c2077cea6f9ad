package snownee.jade.impl;
// Stand-in for Jade (stubs/): records a tooltip as lines of elements.

import java.util.ArrayList;
import java.util.List;

import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.impl.ui.ElementHelper;

public class Tooltip implements ITooltip {
    private final List<List<IElement>> lines = new ArrayList<>();

    @Override
    public void add(IElement element) {
        List<IElement> line = new ArrayList<>();
        line.add(element);
        lines.add(line);
    }

    @Override
    public void append(IElement element) {
        if (lines.isEmpty()) {
            add(element);
        } else {
            lines.get(lines.size() - 1).add(element);
        }
    }

    @Override
    public IElementHelper getElementHelper() {
        return ElementHelper.INSTANCE;
    }

    @Override
    public List<String> lines() {
        List<String> text = new ArrayList<>();

        for (List<IElement> line : lines) {
            List<String> parts = new ArrayList<>();

            for (IElement element : line) {
                parts.add(element.toString());
            }

            text.add(String.join(", ", parts));
        }

        return text;
    }
}

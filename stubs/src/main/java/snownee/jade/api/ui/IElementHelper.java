package snownee.jade.api.ui;
// Stand-in for Jade (stubs/): makes tooltip elements.

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IElementHelper {
    IElement text(Component component);

    IElement item(ItemStack stack);

    IElement spacer(int width, int height);
}

/*
 * Adds fire details to Jade's block tooltip. While a fire block is looked at, appendTooltip sends
 * a position request to the server at most every 250 ms, then renders whatever the last reply left
 * in the item list and tick text. setFireInfoTag takes a reply tag and replaces that shared state.
 * A reply therefore shows up only on a later tooltip frame.
 */
package cn.ixrenix.firecrafting.integration.jade;

import cn.ixrenix.firecrafting.common.net.ModNetwork;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElementHelper;

public class FireInfoProvider implements IBlockComponentProvider {
    /**
     * The one instance is both the registered component and the holder of reply state, so every
     * tooltip shares the same list and text.
     */
    public static final FireInfoProvider INSTANCE = new FireInfoProvider();
    private MutableComponent tickTip = Component.m_237115_("firecrafting.integration.jade.fire.tick").m_7220_(Component.m_237113_(""));
    private final List<ItemStack> fireItems = new ArrayList<>();
    //每250毫秒向服务端请求一次
    private long timeLastUpdate = System.currentTimeMillis();

    @Override
    public void appendTooltip(ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig) {
        // The first request can go out at most 250 ms after construction, since timeLastUpdate
        // starts at creation time.
        if (System.currentTimeMillis() - timeLastUpdate >= 250) {
            timeLastUpdate = System.currentTimeMillis();
            ModNetwork.CHANNEL.sendToServer(new RequestFireInfoPacket(blockAccessor.getPosition()));
        }

        // Before any reply has filled the list, the tooltip adds nothing beyond the request.
        if (fireItems.isEmpty()) {
            return;
        }

        IElementHelper helper = iTooltip.getElementHelper();
        iTooltip.add(helper.spacer(1, 5));

        for (ItemStack item : fireItems) {
            iTooltip.append(helper.item(item));
        }

        iTooltip.add(tickTip);
    }

    @Override
    public ResourceLocation getUid() {
        return new ResourceLocation("firecrafting", "fire");
    }

    /**
     * When m_128441_("items") is false, the list and tick text keep their earlier values.
     */
    public void setFireInfoTag(CompoundTag tag) {
        if (tag.m_128441_("items")) {
            fireItems.clear();

            for (Tag itemTag : tag.m_128437_("items", Tag.TAG_COMPOUND)) {
                // Each entry is cast to CompoundTag; the element type passed to m_128437_ is
                // TAG_COMPOUND.
                fireItems.add(ItemStack.m_41712_((CompoundTag) itemTag));
            }

            // The number read by m_128451_("time") is appended as text to a copy of the tick text,
            // replacing any earlier value.
            tickTip = tickTip.m_6879_().m_7220_(Component.m_237113_(String.valueOf(tag.m_128451_("time"))));
        }
    }
}

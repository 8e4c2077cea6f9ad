/*
 * Picks the timed item holder for a spot: CatalystTimedItems in catalyst mode, otherwise plain
 * TimedItems.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.common.crafting.timeditems.CatalystTimedItems;
import cn.ixrenix.firecrafting.common.crafting.timeditems.TimedItems;

public class FireCraftingHooks {
    /**
     * 催化剂模式下只有最后放入催化剂才算有效
     */
    public static ITimedItems createTimedItems(boolean catalyst) {
        return catalyst ? new CatalystTimedItems() : new TimedItems();
    }
}

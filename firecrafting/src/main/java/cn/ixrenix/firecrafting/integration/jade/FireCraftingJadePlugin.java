/*
 * Hooks the fire tooltip provider into Jade on the client side only.
 */
package cn.ixrenix.firecrafting.integration.jade;

import net.minecraft.world.level.block.BaseFireBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin("firecrafting")
public class FireCraftingJadePlugin implements IWailaPlugin {
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Registering against BaseFireBlock covers every block class extending it, not just the
        // mod's own fire block.
        registration.registerBlockComponent(FireInfoProvider.INSTANCE, BaseFireBlock.class);
    }
}

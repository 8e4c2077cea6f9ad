/*
 * Registers a new FireCraftingProbeInfoProvider with the The One Probe instance it receives, and
 * returns null because the result type is Void.
 */
package cn.ixrenix.firecrafting.common.integration.top;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

public class TOPIntegration implements Function<ITheOneProbe, Void> {
    @Override
    public Void apply(ITheOneProbe theOneProbe) {
        theOneProbe.registerProvider(new FireCraftingProbeInfoProvider());
        return null;
    }
}

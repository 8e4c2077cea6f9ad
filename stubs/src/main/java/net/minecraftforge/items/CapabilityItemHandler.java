package net.minecraftforge.items;
// Stand-in for Forge (stubs/): older holder of the item handler capability (same instance as ForgeCapabilities.ITEM_HANDLER).

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = ForgeCapabilities.ITEM_HANDLER;
}

package net.minecraftforge.fml.javafmlmod;
// Stand-in for Forge (stubs/): the loading context of the (single) mod, holding its mod event bus.

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext instance = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        // Returns one shared context, where Forge returns the context of the mod being loaded.
        return instance;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}

package cn.ixrenix.firecrafting;

import cn.ixrenix.firecrafting.client.screen.ModScreens;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.block.entity.ModBlockEntityTypes;
import cn.ixrenix.firecrafting.common.integration.top.TOPIntegration;
import cn.ixrenix.firecrafting.common.menu.ModMenuTypes;
import cn.ixrenix.firecrafting.common.net.ModNetwork;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: the loader constructs it once and it attaches the registers and setup
 * listeners to the mod bus.
 */
@Mod("firecrafting")
public class FireCrafting {
    /**
     * One logger named after the mod id, shared through getLogger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("firecrafting");

    public FireCrafting() {
        // The registers and the lifecycle listeners all attach to the mod bus, not the game event
        // bus.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // The registers only hold suppliers until the bus fires registration.
        FireCraftingItems.registry(bus);
        ModBlocks.registry(bus);
        ModBlockEntityTypes.registry(bus);
        ModMenuTypes.MENU.register(bus);
        FireCraftingRecipeTypes.registry(bus);
        FireCraftingSerializers.registry(bus);

        // A COMMON config is loaded on both client and server, so Config values can be read on
        // either side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.CONFIG);

        bus.addListener(FireCrafting::commonSetup);
        bus.addListener(FireCrafting::clientSetup);
        bus.addListener(FireCrafting::enqueueIMC);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // Runs during common setup, after registration, on both physical sides.
        ModNetwork.registry();
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        // Screen factories are bound on the main thread.
        event.enqueueWork(ModScreens::register);
    }

    /**
     * Nothing is delivered when The One Probe is absent, so the integration only runs with that
     * mod loaded.
     */
    private static void enqueueIMC(InterModEnqueueEvent event) {
        // The One Probe calls the function with its API, which registers the probe provider.
        InterModComms.sendTo("theoneprobe", "getTheOneProbe", TOPIntegration::new);
    }
}

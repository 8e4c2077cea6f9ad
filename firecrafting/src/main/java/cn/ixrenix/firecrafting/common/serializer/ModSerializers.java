/*
 * Holds deferred entries for three mod-defined serializer registries in the firecrafting
 * namespace: timed items, world crafting tasks and fire crafting managers. Each register targets
 * its registry by resource key rather than through a vanilla or Forge registry constant.
 * registry(bus) attaches the three registers in turn, so their entries are created when the
 * registry event fires. The RegistryObject fields are the handles other code uses to reach each
 * serializer after registration.
 */
package cn.ixrenix.firecrafting.common.serializer;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.api.common.serializer.FireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.TimedItemsSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.WorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.common.crafting.craftingmanager.CatalystCraftingManager;
import cn.ixrenix.firecrafting.common.crafting.craftingmanager.FireCraftingManager;
import cn.ixrenix.firecrafting.common.crafting.timeditems.CatalystTimedItems;
import cn.ixrenix.firecrafting.common.crafting.timeditems.TimedItems;
import cn.ixrenix.firecrafting.common.crafting.wordtask.BlockWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EnergyWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EntityWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.ItemWorldTask;
import cn.ixrenix.firecrafting.common.util.LoggerMarkers;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSerializers {
    /**
     * Entries only reach a registry whose key matches this ResourceLocation exactly and which
     * exists when registration runs, so copy each key exactly as written.
     */
    public static final DeferredRegister<TimedItemsSerializer<?>> TI_SERIALIZER = DeferredRegister.create(new ResourceLocation("firecrafting", "timed_items_serializers"), "firecrafting");
    public static final DeferredRegister<WorldCraftingTaskSerializer<?>> WCT_SERIALIZER = DeferredRegister.create(new ResourceLocation("firecrafting", "world_crafting_task_serializer"), "firecrafting");
    public static final DeferredRegister<FireCraftingManagerSerializer<?>> FCM_SERIALIZER = DeferredRegister.create(new ResourceLocation("firecrafting", "fire_crafting_manager_serializer"), "firecrafting");

    /**
     * The timed-items and world-task handles keep a wildcard type. Their get() returns
     * TimedItemsSerializer<?> or WorldCraftingTaskSerializer<?>, so callers needing a concrete
     * type must cast.
     */
    public static final RegistryObject<TimedItemsSerializer<?>> TIMED_ITEMS = TI_SERIALIZER.register("timed_items", TimedItems.Serializer::new);
    public static final RegistryObject<TimedItemsSerializer<?>> CATALYST_TIMED_ITEMS = TI_SERIALIZER.register("catalyst_timed_items", CatalystTimedItems.Serializer::new);
    public static final RegistryObject<WorldCraftingTaskSerializer<?>> ITEM_WORLD_TASK = WCT_SERIALIZER.register("item_world_task", ItemWorldTask.Serializer::new);
    public static final RegistryObject<WorldCraftingTaskSerializer<?>> BLOCK_WORLD_TASK = WCT_SERIALIZER.register("block_world_task", BlockWorldTask.Serializer::new);
    public static final RegistryObject<WorldCraftingTaskSerializer<?>> ENTITY_WORLD_TASK = WCT_SERIALIZER.register("entity_world_task", EntityWorldTask.Serializer::new);
    public static final RegistryObject<WorldCraftingTaskSerializer<?>> ENERGY_WORLD_TASK = WCT_SERIALIZER.register("energy_world_task", EnergyWorldTask.Serializer::new);
    /**
     * The manager handles carry their concrete type, so get() yields a serializer typed to
     * FireCraftingManager or CatalystCraftingManager without a cast.
     */
    public static final RegistryObject<FireCraftingManagerSerializer<FireCraftingManager>> FIRE_CRAFTING_MANAGER = FCM_SERIALIZER.register("fire_crafting_manager", FireCraftingManager.Serializer::new);
    public static final RegistryObject<FireCraftingManagerSerializer<CatalystCraftingManager>> CATALYST_CRAFTING_MANAGER = FCM_SERIALIZER.register("catalyst_crafting_manager", CatalystCraftingManager.Serializer::new);

    /**
     * Logs and then attaches each register in the order timed items, world tasks, managers. Each
     * DeferredRegister can be attached to only one bus, so call this once, before the registry
     * events fire.
     */
    public static void registry(IEventBus bus) {
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry timed items serializer.");
        TI_SERIALIZER.register(bus);
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry world crafting task serializer.");
        WCT_SERIALIZER.register(bus);
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry fire crafting manager serializer.");
        FCM_SERIALIZER.register(bus);
    }
}

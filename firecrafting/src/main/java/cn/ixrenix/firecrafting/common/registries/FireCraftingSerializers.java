/*
 * Fills three custom registries that FireCraftingRegistries creates: timed-items serializers,
 * world-crafting-task serializers and fire-crafting-manager serializers. Each serializer is queued
 * under a name in the "firecrafting" namespace with a constructor reference, so none is built
 * until its registry fires. The timed-items register holds a plain and a catalyst variant. The
 * task register holds one serializer each for item, block, entity, energy and effect tasks. The
 * manager register holds a fire variant and a catalyst variant. registry(bus) attaches the three
 * registers in that order.
 */
package cn.ixrenix.firecrafting.common.registries;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.common.crafting.craftingmanager.CatalystCraftingManager;
import cn.ixrenix.firecrafting.common.crafting.craftingmanager.FireCraftingManager;
import cn.ixrenix.firecrafting.common.crafting.timeditems.CatalystTimedItems;
import cn.ixrenix.firecrafting.common.crafting.timeditems.TimedItems;
import cn.ixrenix.firecrafting.common.crafting.wordtask.BlockWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EffectWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EnergyWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EntityWorldTask;
import cn.ixrenix.firecrafting.common.crafting.wordtask.ItemWorldTask;
import cn.ixrenix.firecrafting.common.util.LoggerMarkers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class FireCraftingSerializers {
    /**
     * Custom registers come from FireCraftingRegistries rather than DeferredRegister.create with a
     * ForgeRegistries key, because these registries are the mod's own.
     */
    public static final DeferredRegister<ITimedItemsSerializer<?>> TI_SERIALIZER = FireCraftingRegistries.createTimedItemsRegister("firecrafting");
    public static final DeferredRegister<IWorldCraftingTaskSerializer<?>> WCT_SERIALIZER = FireCraftingRegistries.createWorldCraftingTaskRegister("firecrafting");
    public static final DeferredRegister<IFireCraftingManagerSerializer<?>> FCM_SERIALIZER = FireCraftingRegistries.createFireCraftingManagerRegister("firecrafting");
    /**
     * Each name registered here becomes the key for its serializer in the matching custom
     * registry. Renaming an entry changes that key.
     */
    public static final RegistryObject<ITimedItemsSerializer<?>> TIMED_ITEMS = TI_SERIALIZER.register("timed_items", TimedItems.Serializer::new);
    public static final RegistryObject<ITimedItemsSerializer<?>> CATALYST_TIMED_ITEMS = TI_SERIALIZER.register("catalyst_timed_items", CatalystTimedItems.Serializer::new);
    public static final RegistryObject<IWorldCraftingTaskSerializer<?>> ITEM_WORLD_TASK = WCT_SERIALIZER.register("item_world_task", ItemWorldTask.Serializer::new);
    public static final RegistryObject<IWorldCraftingTaskSerializer<?>> BLOCK_WORLD_TASK = WCT_SERIALIZER.register("block_world_task", BlockWorldTask.Serializer::new);
    public static final RegistryObject<IWorldCraftingTaskSerializer<?>> ENTITY_WORLD_TASK = WCT_SERIALIZER.register("entity_world_task", EntityWorldTask.Serializer::new);
    public static final RegistryObject<IWorldCraftingTaskSerializer<?>> ENERGY_WORLD_TASK = WCT_SERIALIZER.register("energy_world_task", EnergyWorldTask.Serializer::new);
    public static final RegistryObject<IWorldCraftingTaskSerializer<?>> EFFECT_WORLD_TASK = WCT_SERIALIZER.register("effect_world_task", EffectWorldTask.Serializer::new);
    /**
     * Unlike the wildcard entries above, the two manager entries keep their concrete manager type.
     * Callers therefore get a typed serializer from get().
     */
    public static final RegistryObject<IFireCraftingManagerSerializer<FireCraftingManager>> FIRE_CRAFTING_MANAGER = FCM_SERIALIZER.register("fire_crafting_manager", FireCraftingManager.Serializer::new);
    public static final RegistryObject<IFireCraftingManagerSerializer<CatalystCraftingManager>> CATALYST_CRAFTING_MANAGER = FCM_SERIALIZER.register("catalyst_crafting_manager", CatalystCraftingManager.Serializer::new);

    /**
     * Each register must be attached before its registry event fires. The three are attached one
     * after another with a log line before each.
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

/*
 * Queues the mod's items, a catalyst and four icon items, as deferred entries in the firecrafting
 * namespace and attaches them to a mod event bus through registry(bus).
 */
package cn.ixrenix.firecrafting.common.item;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.common.util.LoggerMarkers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEM = DeferredRegister.create(ForgeRegistries.ITEMS, "firecrafting");
    public static final RegistryObject<Item> CATALYST = ITEM.register("catalyst", Catalyst::new);
    /**
     * The four icon items are plain Item instances that differ only in id, and each passes
     * Rarity.EPIC to m_41497_ on its properties. These suppliers run only when the item registry
     * event fires, not when the class loads.
     */
    public static final RegistryObject<Item> ITEM_ICON = ITEM.register("item_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> ENERGY_ICON = ITEM.register("energy_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> ENTITY_ICON = ITEM.register("entity_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> BLOCK_ICON = ITEM.register("block_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Must run before the item registry event so the RegistryObject fields resolve; a second call
     * with another bus is rejected by DeferredRegister.
     */
    public static void registry(IEventBus bus) {
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry item.");
        ITEM.register(bus);
    }
}

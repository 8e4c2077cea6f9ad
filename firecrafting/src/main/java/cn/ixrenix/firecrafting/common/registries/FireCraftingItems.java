/*
 * Declares the mod's items in a deferred item register under the "firecrafting" namespace. The
 * static block queues each entry with a supplier, so no item object exists until Forge fires the
 * item registry event. Calling registry(bus) attaches the register to the bus. The catalyst, five
 * plain icon items, a block item for the fire interface block and a lighter tied to the rainbow
 * fire block are the queued entries.
 */
package cn.ixrenix.firecrafting.common.registries;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.item.Lighter;
import cn.ixrenix.firecrafting.common.table.ModCreateTable;
import cn.ixrenix.firecrafting.common.util.LoggerMarkers;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FireCraftingItems {
    /**
     * Every RegistryObject below comes from this register, and none can be resolved with get()
     * until the register has been attached and the item event has run.
     */
    public static final DeferredRegister<Item> ITEM = DeferredRegister.create(ForgeRegistries.ITEMS, "firecrafting");
    public static final RegistryObject<Item> CATALYST;
    public static final RegistryObject<Item> ITEM_ICON;
    public static final RegistryObject<Item> ENERGY_ICON;
    public static final RegistryObject<Item> ENTITY_ICON;
    public static final RegistryObject<Item> BLOCK_ICON;
    public static final RegistryObject<Item> EFFECT_ICON;
    public static final RegistryObject<Item> FIRE_INTERFACE;
    public static final RegistryObject<Item> RAINBOW_LIGHTER;

    /**
     * Needs the mod event bus, called during mod construction. The entries are already queued by
     * the static block, which runs when this class loads.
     */
    public static void registry(IEventBus bus) {
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry item.");
        ITEM.register(bus);
    }

    static {
        CATALYST = ITEM.register("catalyst", Catalyst::new);
        // The five icon items are plain Item instances, each built with Rarity.EPIC passed to
        // m_41497_. No further behaviour is given to them here.
        ITEM_ICON = ITEM.register("item_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
        ENERGY_ICON = ITEM.register("energy_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
        ENTITY_ICON = ITEM.register("entity_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
        BLOCK_ICON = ITEM.register("block_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
        EFFECT_ICON = ITEM.register("effect_icon", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
        // ModBlocks.FIRE_INTERFACE.get() runs only inside the supplier, so it depends on the block
        // registry being filled before items are built.
        FIRE_INTERFACE = ITEM.register("fire_interface", () -> new BlockItem(ModBlocks.FIRE_INTERFACE.get(), new Item.Properties().m_41491_(ModCreateTable.TAB)));
        // The lighter places the rainbow fire; it is also the icon of the creative tab.
        RAINBOW_LIGHTER = ITEM.register("rainbow_lighter", () -> new Lighter(ModBlocks.RAINBOW_FIRE.get(), Rarity.EPIC, List.of(Component.m_237115_("firecrafting.item.tooltip.rainbow_lighter"))));
    }
}

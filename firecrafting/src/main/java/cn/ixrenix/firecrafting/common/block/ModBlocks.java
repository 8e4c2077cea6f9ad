package cn.ixrenix.firecrafting.common.block;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.common.util.LoggerMarkers;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Every block of the mod, all under the "firecrafting" namespace.
     */
    public static final DeferredRegister<Block> BLOCK = DeferredRegister.create(ForgeRegistries.BLOCKS, "firecrafting");
    /**
     * Each fire gets a new CustomFire from fire(). FireInterfaceEntity saves the fire below it by
     * registry name, so these names are also stored in saved interfaces.
     */
    public static final RegistryObject<CustomFire> ENDER_FIRE = BLOCK.register("ender_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> COMPANION_FIRE = BLOCK.register("companion_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> DRAGON_BREATH_FIRE = BLOCK.register("dragon_breath_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> HEAVEN_FIRE = BLOCK.register("heaven_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> HELL_FIRE = BLOCK.register("hell_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> MAGIC_FIRE = BLOCK.register("magic_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> THREE_MEIS_TRUE_FIRE = BLOCK.register("three_meis_true_fire", ModBlocks::fire);
    public static final RegistryObject<CustomFire> RAINBOW_FIRE = BLOCK.register("rainbow_fire", ModBlocks::fire);
    public static final RegistryObject<FireInterface> FIRE_INTERFACE = BLOCK.register("fire_interface", FireInterface::new);
    /**
     * Marks the fire's own position in the JEI block preview.
     */
    public static final RegistryObject<Block> REMINDER_BLOCK = BLOCK.register("reminder_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));

    /**
     * Call with the mod event bus during mod construction, before the block entity type that
     * reads FIRE_INTERFACE is built.
     */
    public static void registry(IEventBus bus) {
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry block.");
        // DeferredRegister adds the entries when the bus fires the registry event, not at this
        // call. Calling get() on any of these RegistryObjects before that fails.
        BLOCK.register(bus);
    }

    /**
     * The fires deal the damage of vanilla fire and stay on any block that is not air.
     */
    private static CustomFire fire() {
        return new CustomFire(1.0F, state -> !state.m_60795_());
    }
}

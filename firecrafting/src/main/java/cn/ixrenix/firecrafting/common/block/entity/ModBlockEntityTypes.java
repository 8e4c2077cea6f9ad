/*
 * Registers the fire interface block entity type, bound to the fire interface block, in a deferred
 * register under the firecrafting namespace.
 */
package cn.ixrenix.firecrafting.common.block.entity;

import cn.ixrenix.firecrafting.common.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> ENTITY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "firecrafting");

    public static final RegistryObject<BlockEntityType<FireInterfaceEntity>> FIRE_INTERFACE_ENTITY = ENTITY.register(
            "fire_interface_entity",
            () -> BlockEntityType.Builder.m_155273_(FireInterfaceEntity::new, ModBlocks.FIRE_INTERFACE.get()).m_58966_(null)
    );

    /**
     * Must be given the mod event bus, or FIRE_INTERFACE_ENTITY is never filled in and the entity
     * constructor's lookup fails.
     */
    public static void registry(IEventBus bus) {
        ENTITY.register(bus);
    }
}

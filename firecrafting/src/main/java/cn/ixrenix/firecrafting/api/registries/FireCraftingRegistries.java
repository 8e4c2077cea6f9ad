/*
 * Holds the three serializer registries that the manager code reads when loading saved data. It
 * also creates deferred registers bound to those registries by name, so any mod id can add
 * serializers to them.
 */
package cn.ixrenix.firecrafting.api.registries;

import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * 三个序列化器注册表。字段由NewRegistry在NewRegistryEvent里赋值，之前为null
 */
public class FireCraftingRegistries {
    /**
     * FireCraftingManager.load reads this to find a timed-items serializer by the name stored in
     * NBT.
     */
    public static IForgeRegistry<ITimedItemsSerializer<?>> TIMED_ITEMS_SERIALIZERS;
    public static IForgeRegistry<IWorldCraftingTaskSerializer<?>> WORLD_CRAFTING_TASK_SERIALIZER;
    public static IForgeRegistry<IFireCraftingManagerSerializer<?>> FIRE_CRAFTING_MANAGER_SERIALIZER;

    // The same names NewRegistry gives the registries.
    public static DeferredRegister<ITimedItemsSerializer<?>> createTimedItemsRegister(String modid) {
        // As with any DeferredRegister, the returned register adds nothing until it is attached to
        // a mod event bus.
        return DeferredRegister.create(new ResourceLocation("firecrafting", "timed_items_serializers"), modid);
    }

    public static DeferredRegister<IWorldCraftingTaskSerializer<?>> createWorldCraftingTaskRegister(String modid) {
        return DeferredRegister.create(new ResourceLocation("firecrafting", "world_crafting_task_serializer"), modid);
    }

    public static DeferredRegister<IFireCraftingManagerSerializer<?>> createFireCraftingManagerRegister(String modid) {
        return DeferredRegister.create(new ResourceLocation("firecrafting", "fire_crafting_manager_serializer"), modid);
    }
}

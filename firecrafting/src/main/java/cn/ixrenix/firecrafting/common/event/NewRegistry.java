/*
 * Runs on the mod event bus and creates three custom registries under the "firecrafting"
 * namespace. They hold the serializers for timed items, world crafting tasks and fire crafting
 * managers. Each creation callback stores the resulting registry in a static field of
 * FireCraftingRegistries. Those fields are only filled once this event has run, so code reading
 * them earlier finds them unset. allowModification lets the registries accept changes after
 * creation.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.ITimedItemsSerializer;
import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegistryBuilder;

@Mod.EventBusSubscriber(modid = "firecrafting", bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewRegistry {
    @SubscribeEvent
    public static void newRegistry(NewRegistryEvent event) {
        event.create(new RegistryBuilder<ITimedItemsSerializer<?>>().setName(new ResourceLocation("firecrafting", "timed_items_serializers")).allowModification(), r -> FireCraftingRegistries.TIMED_ITEMS_SERIALIZERS = r);
        event.create(new RegistryBuilder<IWorldCraftingTaskSerializer<?>>().setName(new ResourceLocation("firecrafting", "world_crafting_task_serializer")).allowModification(), r -> FireCraftingRegistries.WORLD_CRAFTING_TASK_SERIALIZER = r);
        event.create(new RegistryBuilder<IFireCraftingManagerSerializer<?>>().setName(new ResourceLocation("firecrafting", "fire_crafting_manager_serializer")).allowModification(), r -> FireCraftingRegistries.FIRE_CRAFTING_MANAGER_SERIALIZER = r);
    }
}

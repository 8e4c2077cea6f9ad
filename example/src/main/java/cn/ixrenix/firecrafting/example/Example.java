/*
 * Boots a game host for the firecrafting namespace and prints the keys the mod registered under
 * that namespace, its config values and the ids of the recipes loaded from the data resource
 * directory. It then lights a fire with the rainbow lighter and burns the ingredients of a recipe
 * into that fire. Next it ticks the host until the overworld's fire crafting manager has no tasks
 * left, capped at 100 ticks. Finally it prints every item entity in the overworld with its count,
 * registry key, position and gravity flag.
 */
package cn.ixrenix.firecrafting.example;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import standin.GameHost;

/**
 * 示例：在替身游戏里启动模组，点火，烧掉一个物品配方的材料，等合成完成后打印产物
 */
public class Example {
    public static void main(String[] args) {
        GameHost host = GameHost.boot("cn.ixrenix.firecrafting");

        System.out.println("== Registered by firecrafting");
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("block entity types", ForgeRegistries.BLOCK_ENTITIES);
        print("menu types", ForgeRegistries.CONTAINERS);
        print("recipe types", ForgeRegistries.RECIPE_TYPES);
        print("recipe serializers", ForgeRegistries.RECIPE_SERIALIZERS);
        // The three serializer registries are null until the registry event has run, so they can
        // only be printed after boot.
        print("timed items serializers", FireCraftingRegistries.TIMED_ITEMS_SERIALIZERS);
        print("world crafting task serializers", FireCraftingRegistries.WORLD_CRAFTING_TASK_SERIALIZER);
        print("fire crafting manager serializers", FireCraftingRegistries.FIRE_CRAFTING_MANAGER_SERIALIZER);
        System.out.println("== Config");
        Config.CONFIG.getValues().forEach((name, value) -> System.out.println("  " + name + " = " + value.get()));

        System.out.println("== Recipes");
        // Each loaded recipe is printed by m_6423_, which for fire recipes returns the id given to
        // the constructor.
        host.loadRecipes(GameHost.resourceDir("data")).forEach(recipe -> System.out.println("  " + recipe.m_6423_()));

        // 用彩虹打火机在石头顶上点火
        BlockPos stone = new BlockPos(0, 64, 0);
        BlockPos fire = stone.m_7494_();
        host.overworld.m_46597_(stone, Blocks.f_50069_.m_49966_());
        // The lighter goes into the player's inventory before useItemOn is called on the stone's
        // UP face. The line prints that call's result and the key of the block then found at the
        // fire position.
        host.player.getInventory().add(new ItemStack(FireCraftingItems.RAINBOW_LIGHTER.get()));
        System.out.println("== Lighter on top of " + stone.m_123344_() + ": " + host.useItemOn(stone, Direction.UP)
                + ", " + ForgeRegistries.BLOCKS.getKey(host.overworld.m_8055_(fire).m_60734_()) + " at " + fire.m_123344_());

        // 烧掉 firecrafting:catalyst 配方的材料
        System.out.println("== Burning 2 stone and a flint and steel");
        // The stone is burned before the flint and steel, so the flint and steel is the last item
        // burned at the fire position.
        host.burn(host.overworld, fire, new ItemStack(Items.STONE, 2));
        host.burn(host.overworld, fire, new ItemStack(Items.f_42409_));
        // The loop below polls this manager's task list; if no task was started, it ends at once
        // with ticks at 0.
        IFireCraftingManager manager = FireCraftingSavedData.getInstance(host.overworld).getManager();
        int ticks = 0;

        // The 100-tick cap keeps a task that never finishes from hanging the example; ticks ends
        // as the number of host ticks that actually ran.
        while (!manager.getTasks().isEmpty() && ticks < 100) {
            host.tick();
            ticks++;
        }

        System.out.println("== Craft done after " + ticks + " more tick(s); products:");

        // Every item entity in the overworld is listed, not only crafted products, so anything
        // else dropped there shows up too.
        for (Entity entity : host.overworld.getAllEntities()) {
            if (entity instanceof ItemEntity item) {
                ItemStack stack = item.m_32055_();
                System.out.println("  " + stack.m_41613_() + " x " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())
                        + " floating at " + item.m_20182_() + " (no gravity: " + item.isNoGravity() + ")");
            }
        }
    }

    /**
     * Keeps only keys whose m_135827_() equals "firecrafting" and sorts them by their string form,
     * so the output order does not depend on the registry's iteration order.
     */
    private static void print(String name, IForgeRegistry<?> registry) {
        System.out.println("  " + name + ":");
        registry.getKeys().stream().filter(key -> key.m_135827_().equals("firecrafting")).sorted((a, b) -> a.toString().compareTo(b.toString()))
                .forEach(key -> System.out.println("    " + key));
    }
}

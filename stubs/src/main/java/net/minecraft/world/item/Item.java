package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): an item kind with its properties (stack size, durability) and use hooks.

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * Always passes here. Minecraft starts eating when the item is edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            if (!ForgeRegistries.ITEMS.containsValue(this)) {
                return "item.unregistered";
            }

            ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
            descriptionId = "item." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }

        return descriptionId;
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component getName(ItemStack stack) {
        return Component.m_237115_(getDescriptionId(stack));
    }

    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.containsValue(this) ? ForgeRegistries.ITEMS.getKey(this).getPath() : super.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties m_41499_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /**
         * The rarity is ignored here. Minecraft stores it on the item.
         */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }

        /**
         * The tab is ignored here. Minecraft keeps it as the item's creative category.
         */
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}

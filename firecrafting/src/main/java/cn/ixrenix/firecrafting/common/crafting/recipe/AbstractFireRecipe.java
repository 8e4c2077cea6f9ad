/*
 * Base for fire recipes. It holds the id, the ingredients and the fire blocks the recipe accepts,
 * and it decides whether a list of stacks burned in one of those fires meets the ingredients one
 * to one in any order. That check is a matching between ingredients and item entries, solved with
 * augmenting paths. canAct runs the same check against a fire interface block entity, and
 * getDescription builds a translation key from the id.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.common.IResultType;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.api.common.crafting.IMachineCraftingTask;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * 所有火焰配方的共同部分：id、原料、火焰和匹配规则
 */
public abstract class AbstractFireRecipe implements IFireRecipe {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final NonNullList<Block> fires;

    public AbstractFireRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, NonNullList<Block> fires) {
        this.id = id;
        this.ingredients = ingredients;
        this.fires = fires;
    }

    @Override
    public boolean matches(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // The fire that is checked is whatever block stands at pos in the world.
        return matches(items, world.m_8055_(pos).m_60734_());
    }

    /**
     * 无序且精确：每个条目算一个单位，条目数等于原料数，每个原料配一个不同的条目
     */
    protected boolean matches(List<ItemStack> items, Block fire) {
        // Example: two ingredients against three stacks fail here at once, even if two of those
        // stacks would match.
        if (!fires.contains(fire) || items.size() != ingredients.size()) {
            return false;
        }

        // owner[j] is the ingredient that item j is given to, -1 while free.
        int[] owner = new int[items.size()];
        Arrays.fill(owner, -1);

        for (int i = 0; i < ingredients.size(); i++) {
            // Each ingredient gets a fresh seen array, so its search can visit every item once. If
            // some ingredient finds no item even after the others are reassigned, no full matching
            // exists.
            if (!assign(i, items, owner, new boolean[items.size()])) {
                return false;
            }
        }

        return true;
    }

    /**
     * 给原料找一个物品；物品已被占用时，让占用它的原料换一个（增广路）
     */
    private boolean assign(int ingredient, List<ItemStack> items, int[] owner, boolean[] seen) {
        for (int j = 0; j < items.size(); j++) {
            if (seen[j] || !ingredients.get(ingredient).test(items.get(j))) {
                continue;
            }

            seen[j] = true;

            // Example: ingredients [stone or cobble, stone] and items [stone, cobble]. Ingredient
            // 0 takes item 0. Ingredient 1 also needs item 0, so ingredient 0 is moved to item 1
            // and ingredient 1 takes item 0.
            if (owner[j] < 0 || assign(owner[j], items, owner, seen)) {
                owner[j] = ingredient;
                return true;
            }
        }

        return false;
    }

    /**
     * 接口能产出这种结果，且它的原料和火焰满足配方
     */
    protected boolean canAct(IFireInterfaceEntity entity, IResultType type) {
        // The action type is checked first, so matches is skipped when the interface cannot
        // produce this result type.
        return entity.actionType().stream().anyMatch(type::equals) && matches(entity.getMaterial(), entity.getFire());
    }

    @Override
    public NonNullList<Block> getFires() {
        return fires;
    }

    @Override
    public IMachineCraftingTask getMachineTask() {
        return null;
    }

    @Override
    public Component getDescription() {
        // "/" in the path becomes "." as in other translation keys.
        return Component.m_237115_("recipe." + id.m_135827_() + "." + id.m_135815_().replace('/', '.') + ".description");
    }

    @NotNull
    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @NotNull
    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }
}

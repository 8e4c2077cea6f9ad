/*
 * Defines a fire recipe that, once matched, pushes a fixed amount of energy into energy-capable
 * block entities next to the fire and damages nearby living entities with any amount left over. A
 * second doAction, for fire interfaces, inserts the whole amount into the interface's output
 * storage or nothing at all. The nested Serializer reads the amount as a required JSON integer. It
 * syncs fire block ids, the amount and then the ingredients, and must read them back in that same
 * order.
 */
package cn.ixrenix.firecrafting.common.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.IResultType;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.client.crafting.FireEnergyRecipeRender;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.util.Directions;
import cn.ixrenix.firecrafting.common.util.ModJsonReader;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FireEnergyRecipe extends SimpleFireRecipe {
    /**
     * Energy produced by one crafting action, passed straight to IEnergyStorage.receiveEnergy.
     */
    private final int outputs;

    @Override
    public IJEIRecipeRender getRender() {
        return FireEnergyRecipeRender.INSTANCE;
    }

    public FireEnergyRecipe(ResourceLocation id, ImmutableList<Block> fireBlock, NonNullList<Ingredient> inputs, int outputs) {
        super(id, fireBlock, inputs);
        this.outputs = outputs;
    }

    @Override
    public boolean doAction(List<ItemStack> stacks, BlockPos pos, Level world) {
        if (match(stacks, pos, world)) {
            // remain holds the energy not yet delivered. Each neighbour's accepted amount is
            // subtracted from it.
            int remain = outputs;

            // Sides are tried in the order of Directions.ALL_SIDE, so earlier sides fill first.
            // For example, with 1000 output, the first neighbour taking 600 and the second taking
            // 400 leaves 0, and the loop stops.
            for (Direction direction : Directions.ALL_SIDE) {
                BlockEntity entity = world.m_7702_(pos.m_142300_(direction));

                if (entity != null) {
                    // Asks for the capability on the face that points back at the fire, which is
                    // the opposite of the search direction.
                    LazyOptional<IEnergyStorage> cap = entity.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_());

                    if (cap.isPresent()) {
                        // This cannot throw, because isPresent was checked just above.
                        IEnergyStorage energy = cap.orElseThrow(RuntimeException::new);
                        // Passing false commits the transfer. The returned amount is what the
                        // storage actually took.
                        remain -= energy.receiveEnergy(remain, false);
                    }
                }

                if (remain <= 0) break;
            }

            // Energy that could not be delivered hurts nearby living entities
            if (remain > 0) {
                // The box runs from one block below the fire to two blocks above it on each
                // coordinate, which covers the 3x3x3 blocks centred on the fire. The null argument
                // applies no entity to exclude.
                List<Entity> entities = world.m_45933_(null, new AABB(pos.m_123341_() - 1, pos.m_123342_() - 1, pos.m_123343_() - 1, pos.m_123341_() + 2, pos.m_123342_() + 2, pos.m_123343_() + 2));

                for (Entity entity : entities) {
                    if (entity instanceof LivingEntity) {
                        // Damage scales with the undelivered energy. For example, 1000 left over
                        // deals 1000 * 0.0015 = 1.5 damage to each living entity.
                        entity.m_6469_(DamageSource.f_19306_, remain * 0.0015f);
                    }
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int doAction(IFireInterfaceEntity fireInterface) {
        List<IResultType> types = fireInterface.actionType();

        // Acts only if the interface lists the ENERGY result type. Otherwise it returns -1, just
        // as it does for a failed match or a missing output capability.
        if (types.stream().anyMatch(IResultType.ENERGY::equals)) {
            if (!match(fireInterface.getMaterial(), fireInterface.getFire())) return -1;

            LazyOptional<IEnergyStorage> energyHandler = fireInterface.getCapForOutput(CapabilityEnergy.ENERGY);

            if (!energyHandler.isPresent()) {
                return -1;
            }

            @NotNull IEnergyStorage energy = energyHandler.orElseThrow(() -> new RuntimeException("不可能触发的异常"));
            // Simulates first so that nothing is inserted partially. With an output of 500 and
            // room for only 300, the simulation returns 300, nothing is committed and the result
            // is 0. A full fit commits and returns 1.
            int i = energy.receiveEnergy(outputs, true);

            if (i == outputs) {
                energy.receiveEnergy(outputs, false);
                return 1;
            }

            return 0;
        } else {
            return -1;
        }
    }

    public int getOutputs() {
        return outputs;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return ModRecipeTypes.FIRE_ENERGY_SERIALIZER.get();
    }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<FireEnergyRecipe> {
        public static final String NAME = "firecrafting:fire_energy_crafting";

        @Override
        public @NotNull FireEnergyRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
            NonNullList<Ingredient> ingredients = ModJsonReader.ingredientsFromJson(GsonHelper.m_13933_(json, "ingredients"));

            if (ingredients.isEmpty()) {
                throw new JsonParseException("火焰燃烧(能量)配方内没有任何原料" + " No ingredients for fire block recipe");
            } else if (ingredients.size() > Config.WORLD_MAX_COUNT.get()) {
                throw new JsonParseException("火焰燃烧(能量)配方内的原料超出上限" + Config.WORLD_MAX_COUNT.get() + "  Too many ingredients for fire block recipe. The maximum is " + Config.WORLD_MAX_COUNT.get());
            }

            // The energy amount is required. Unlike the other recipe types, there is no emptiness
            // check for the output.
            int output = GsonHelper.m_13927_(json, "output");
            ImmutableList<Block> fire = ImmutableList.copyOf(ModJsonReader.blocksFromJson(json, "fire"));

            // A recipe with no fire block could never match, so it is rejected here.
            if (fire.isEmpty()) {
                throw new JsonParseException("火焰燃烧(能量)配方内没有指定火焰" + " No fire block for fire block recipe");
            }

            return new FireEnergyRecipe(id, fire, ingredients, output);
        }

        @Override
        public @Nullable FireEnergyRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buffer) {
            // Read order is fire count, fire ids, energy amount, ingredient count, then
            // ingredients.
            int fireCount = buffer.m_130242_();
            ImmutableList.Builder<Block> fireBuilder = ImmutableList.builder();

            for (int i = 0; i < fireCount; i++) {
                fireBuilder.add(ForgeRegistries.BLOCKS.getValue(buffer.m_130281_()));
            }

            int output = buffer.m_130242_();

            // Fills the list with the empty ingredient to the sent count, then overwrites each
            // slot in order.
            NonNullList<Ingredient> input = NonNullList.m_122780_(buffer.m_130242_(), Ingredient.f_43901_);

            for (int i = 0; i < input.size(); i++) {
                input.set(i, Ingredient.m_43940_(buffer));
            }

            return new FireEnergyRecipe(id, fireBuilder.build(), input, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, FireEnergyRecipe recipe) {
            // Write order is fire ids, energy, then ingredients, which m_8005_ reads back in turn.
            ImmutableList<Block> fireBlock = recipe.fireBlock;
            buffer.m_130130_(fireBlock.size());
            fireBlock.forEach(b -> buffer.m_130085_(b.getRegistryName()));

            // The energy amount sits between the fire ids and the ingredients. Moving it here
            // would also require moving the read in m_8005_.
            buffer.m_130130_(recipe.outputs);

            NonNullList<Ingredient> inputs = recipe.inputs;
            buffer.m_130130_(inputs.size());
            inputs.forEach(i -> i.m_43923_(buffer));
        }
    }
}

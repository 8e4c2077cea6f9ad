/*
 * Drives world fire crafting end to end. The json and recipe helpers build recipe JSON that
 * loadRecipe registers; then items are burned into the RAINBOW_FIRE at fire and ticks are run. The
 * tests check item, block, entity, energy and effect products, the manager's timed items and
 * tasks, serializer errors, network round trips and state kept across a reload. setUp clears all
 * recipes and relights the fire, so each test must load the recipes it needs. interfaceEast places
 * a FIRE_INTERFACE east of the fire to catch items or energy.
 */
package cn.ixrenix.firecrafting.common.crafting;

import static org.junit.jupiter.api.Assertions.*;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.common.damagesource.ModDamageSource;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import com.google.gson.JsonParseException;
import com.ibm.icu.impl.Pair;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.GameHost;

class WorldCraftingTest {
    static final String STONE = "{'item':'minecraft:stone'}";
    static final String ITEM = recipe("item", "'product':[{'item':'firecrafting:catalyst','count':2}]");
    static final String BLOCK = recipe("block", "'product':[{'pos':[0,1,0],'block':'minecraft:stone'},{'pos':[1,0,0],'block':'minecraft:stone'}]");
    static final String ENTITY = recipe("entity", "'product':{'entity':'minecraft:pig','nbt':{'CustomName':'Fire pig'}}");
    static final String ENERGY = recipe("energy", "'product':5000,'tick':3");
    static final String EFFECT = recipe("effect", "'effect':{'id':'minecraft:speed','duration':200,'amplifier':1},'radius':5");
    GameHost host;
    BlockPos fire = new BlockPos(0, 64, 0);

    /**
     * Wraps the type "firecrafting:<kind>_fire_crafting" and the remaining keys into one object.
     * recipe adds a single stone ingredient and the rainbow fire, so each fixed recipe crafts from
     * one burned stone.
     */
    static String json(String kind, String rest) {
        return "{'type':'firecrafting:" + kind + "_fire_crafting'," + rest + "}";
    }

    static String recipe(String kind, String product) {
        return json(kind, "'ingredients':[" + STONE + "],'fire':'firecrafting:rainbow_fire'," + product);
    }

    @BeforeEach
    void setUp() {
        host = GameHost.boot("cn.ixrenix.firecrafting");
        host.clearRecipes();
        light(fire, ModBlocks.RAINBOW_FIRE.get());
    }

    void light(BlockPos pos, Block fire) {
        host.overworld.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        host.overworld.m_46597_(pos, fire.m_49966_());
    }

    void burn(BlockPos pos, Item item) {
        assertTrue(host.burn(host.overworld, pos, new ItemStack(item)));
    }

    IFireCraftingManager manager() {
        return FireCraftingSavedData.getInstance(host.overworld).getManager();
    }

    /**
     * Keeps only ItemEntity instances whose f_146810_ flag is false.
     */
    List<ItemEntity> drops() {
        return host.overworld.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.f_146810_).map(e -> (ItemEntity) e).toList();
    }

    <T> T interfaceEast(Capability<T> cap) {
        // The interface is placed only when no block entity exists there yet, so repeated calls
        // return capabilities of the same entity. The capability is requested from the WEST side,
        // the face turned toward the fire, and a missing capability throws RuntimeException.
        BlockPos pos = fire.m_122029_();
        if (host.overworld.m_7702_(pos) == null) {
            host.overworld.m_46597_(pos, ModBlocks.FIRE_INTERFACE.get().m_49966_());
        }
        return host.overworld.m_7702_(pos).getCapability(cap, Direction.WEST).orElseThrow(RuntimeException::new);
    }

    /**
     * Offsets x from the fire's block corner by dx, keeps the fire's y and centres z. For example,
     * pig(-1.5) stands west of the fire and pig(9.5) stands 9.5 blocks east.
     */
    LivingEntity pig(double dx) {
        LivingEntity pig = EntityType.PIG.m_20615_(host.overworld);
        pig.setPos(fire.m_123341_() + dx, fire.m_123342_(), fire.m_123343_() + 0.5);
        host.overworld.m_7967_(pig);
        return pig;
    }

    @Test
    void itemProductFloatsAboveFireOrGoesIntoContainerBeside() {
        host.loadRecipe("firecrafting:item", ITEM);
        burn(fire, Items.STONE);
        host.tick();
        // The first craft has no interface to receive it, so a floating, gravity-free stack of 2
        // appears above the fire. Once the interface exists, the next product lands in its slot 0
        // and the number of drops stays at 1.
        ItemEntity drop = drops().get(0);
        assertEquals("2 catalyst", drop.m_32055_().toString());
        assertEquals(fire.m_7494_(), drop.m_142538_());
        assertTrue(drop.isNoGravity());
        IItemHandler out = interfaceEast(ForgeCapabilities.ITEM_HANDLER);
        burn(fire, Items.STONE);
        host.tick();
        assertEquals("2 catalyst", out.getStackInSlot(0).toString());
        assertEquals(1, drops().size());
    }

    @Test
    void blockProductIsPlacedAtOffsets() {
        host.loadRecipe("firecrafting:block", BLOCK);
        burn(fire, Items.STONE);
        host.tick();
        assertSame(Blocks.f_50069_, host.overworld.m_8055_(fire.m_7494_()).m_60734_());
        assertSame(Blocks.f_50069_, host.overworld.m_8055_(fire.m_122029_()).m_60734_());
    }

    @Test
    void entityProductSpawnsAboveWithItsNbt() {
        host.loadRecipe("firecrafting:entity", ENTITY);
        burn(fire, Items.STONE);
        host.tick();
        Entity pig = host.overworld.getAllEntities().stream().filter(e -> e.m_6095_() == EntityType.PIG).findFirst().orElseThrow();
        assertEquals(fire.m_7494_(), pig.m_142538_());
        assertEquals("Fire pig", pig.m_7755_().getString());
    }

    @Test
    void energyGoesIntoNeighbourEachTickAndTheRestShocks() {
        host.loadRecipe("firecrafting:energy", ENERGY);
        IEnergyStorage energy = interfaceEast(ForgeCapabilities.ENERGY);
        LivingEntity pig = pig(-1.5);
        burn(fire, Items.STONE);
        host.tick();
        // ENERGY yields 5000 FE per tick for 3 ticks. The interface takes 4096 per tick, so after
        // one tick 4096 is stored, and five more ticks add only two more loads, giving 12288. The
        // 904 left over each tick must shock the pig with ELECTRIC_SHOCK, lowering its health by 3
        // * 904 / 400 = 6.78.
        assertEquals(4096, energy.getEnergyStored());
        host.tick(5);
        assertEquals(3 * 4096, energy.getEnergyStored());
        assertSame(ModDamageSource.ELECTRIC_SHOCK, pig.getLastDamageSource());
        assertEquals(pig.getMaxHealth() - 3 * 904 / 400f, pig.getHealth(), 1e-3);
    }

    @Test
    void effectReachesLivingEntitiesInRadius() {
        host.loadRecipe("firecrafting:effect", EFFECT);
        LivingEntity near = pig(4.5);
        LivingEntity far = pig(9.5);
        burn(fire, Items.STONE);
        host.tick();
        // The near pig, 4.5 from the corner, must get speed with m_19564_ equal to the recipe's
        // amplifier 1. The pig at 9.5 lies outside radius 5 and gets nothing.
        assertEquals(1, near.getEffect(MobEffects.MOVEMENT_SPEED).m_19564_());
        assertNull(far.getEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void wrongFireOrMissingIngredientCraftsNothing() {
        host.loadRecipe("firecrafting:two", json("item", "'ingredients':[" + STONE + ",{'item':'minecraft:flint_and_steel'}],'fire':'firecrafting:rainbow_fire','product':[" + STONE + "]"));
        // The recipe needs stone and f_42409_ in rainbow fire. Both items burned into a HELL_FIRE
        // 10 blocks east stay timed there but start no task. Only the f_42409_ joining the earlier
        // stone in the rainbow fire creates exactly one task.
        BlockPos hell = fire.m_7918_(10, 0, 0);
        light(hell, ModBlocks.HELL_FIRE.get());
        burn(fire, Items.STONE);
        burn(hell, Items.STONE);
        burn(hell, Items.f_42409_);
        assertTrue(manager().getTasks().isEmpty());
        assertEquals(2, manager().getTimedItems(hell).getItems().size());
        burn(fire, Items.f_42409_);
        assertEquals(1, manager().getTasks().size());
    }

    @Test
    void burnedItemsExpireAfterMaxTime() {
        burn(fire, Items.STONE);
        // Items survive WORLD_MAX_TIME - 1 ticks and are gone after one more, so they expire
        // exactly on tick WORLD_MAX_TIME.
        host.tick(Config.WORLD_MAX_TIME.get() - 1);
        assertTrue(manager().hasTimedItems(fire));
        host.tick();
        assertFalse(manager().hasTimedItems(fire));
    }

    @Test
    void serializersRejectBadJsonAndRepeatCountedIngredients() throws Exception {
        String fire = "'fire':'firecrafting:rainbow_fire','product':[" + STONE + "]";
        // Each bad case pairs JSON with the expected start of its error message: an empty
        // ingredient list, ten ingredients (nine repeated plus one) for "Too many", and a missing
        // fire key.
        String[][] bad = {{json("item", "'ingredients':[]," + fire), "No ingredients"},
                {json("item", "'ingredients':[" + (STONE + ",").repeat(9) + STONE + "]," + fire), "Too many"},
                {json("item", "'ingredients':[" + STONE + "],'product':[" + STONE + "]"), "No fire"}};
        for (String[] b : bad) {
            assertTrue(assertThrows(JsonParseException.class, () -> host.loadRecipe("firecrafting:bad", b[0])).getMessage().startsWith(b[1]));
        }
        // Every kind given only a 'tick' and no product must fail with "No product".
        for (String kind : new String[]{"item", "block", "entity", "energy", "effect"}) {
            assertTrue(assertThrows(JsonParseException.class, () -> host.loadRecipe("firecrafting:bad", recipe(kind, "'tick':1"))).getMessage().startsWith("No product"));
        }
        // With ingredient_count [2,1], m_7527_ lists stone twice and then flint once, so counts
        // expand into repeated ingredients in order.
        Recipe<?> counted = host.loadRecipe("firecrafting:c", json("item", "'ingredients':[" + STONE + ",{'item':'minecraft:flint_and_steel'}],'ingredient_count':[2,1]," + fire));
        assertEquals("[[1 stone], [1 stone], [1 flint_and_steel]]", show(counted.m_7527_()));
        // 没写次数的原料要一次
        counted = host.loadRecipe("firecrafting:c", json("item", "'ingredients':[" + STONE + ",{'item':'minecraft:flint_and_steel'}],'ingredient_count':[2]," + fire));
        assertEquals("[[1 stone], [1 stone], [1 flint_and_steel]]", show(counted.m_7527_()));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void networkRoundTripGivesEqualFields() throws Exception {
        // Writes each of the five fixed recipes with its serializer's m_6178_ and reads it back
        // with m_8005_ under the same id. show must render the original and the copy identically.
        for (String json : new String[]{ITEM, BLOCK, ENTITY, ENERGY, EFFECT}) {
            Recipe<?> recipe = host.loadRecipe("firecrafting:net", json);
            RecipeSerializer serializer = recipe.m_7707_();
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            serializer.m_6178_(buf, recipe);
            assertEquals(show(recipe), show(serializer.m_8005_(recipe.m_6423_(), buf)));
        }
    }

    /**
     * Builds comparable text from a value. An Ingredient becomes the array of its m_43908_ stacks,
     * a Pair becomes first=second, and a Collection becomes a bracketed comma list with each
     * element rendered recursively. Other non-Recipe values use String.valueOf. A Recipe becomes
     * name=value; for every non-static field along its class chain up to Object, so inherited
     * fields are compared too.
     */
    static String show(Object o) throws IllegalAccessException {
        if (o instanceof Ingredient i) {
            return Arrays.toString(i.m_43908_());
        } else if (o instanceof Pair<?, ?> p) {
            return show(p.first) + "=" + show(p.second);
        } else if (o instanceof Collection<?> c) {
            StringBuilder s = new StringBuilder();
            for (Object e : c) {
                s.append(s.length() == 0 ? "" : ", ").append(show(e));
            }
            return "[" + s + "]";
        } else if (!(o instanceof Recipe<?>)) {
            return String.valueOf(o);
        }
        StringBuilder s = new StringBuilder();
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    // Fields are read by reflection whatever their access modifier, so each one is
                    // made accessible first.
                    f.setAccessible(true);
                    s.append(f.getName()).append('=').append(show(f.get(o))).append(';');
                }
            }
        }
        return s.toString();
    }

    @Test
    void halfDoneTaskAndWaitingItemsSurviveReload() {
        // This recipe gives 100 FE per tick over 10 ticks, 1000 in all. The stored energy must be
        // strictly between 0 and 1000 before the reload. Afterwards one timed item must still wait
        // at the fire, and 20 more ticks must bring the total to exactly 1000, so no progress is
        // lost or repeated across the reload.
        host.loadRecipe("firecrafting:energy", recipe("energy", "'product':100,'tick':10"));
        IEnergyStorage energy = interfaceEast(ForgeCapabilities.ENERGY);
        burn(fire, Items.STONE);
        burn(fire, Items.f_42409_);
        int before = energy.getEnergyStored();
        assertTrue(before > 0 && before < 1000);
        host.saveAndReload();
        assertEquals(1, manager().getTimedItems(fire).getItems().size());
        host.tick(20);
        assertEquals(1000, energy.getEnergyStored());
    }
}

/*
 * Drives the fire interface block end to end in a test host: crafting item and energy recipes,
 * filter mode via screen and packets, drops when broken, save, load and client sync, screen
 * drawing, shift-click moves, behaviour without fire, full outputs and filtered insertion. Each
 * test boots a fresh host with recipes cleared and the processing time set to 2, put back
 * afterwards. place() sets fire or a plain block under P and a block east of P, then has the
 * player, turned to yaw 90, use the interface item on the west face of that east block so the
 * interface lands at P.
 */
package cn.ixrenix.firecrafting.common.block;

import cn.ixrenix.firecrafting.client.screen.FireInterfaceScreen;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.block.entity.FireInterfaceEntity;
import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;
import cn.ixrenix.firecrafting.common.net.ModNetwork;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToBlock;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToMenu;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.GameHost;

import static org.junit.jupiter.api.Assertions.*;

class FireInterfaceTest {
    /**
     * P is where the interface goes; the fire sits below it and a support block to its east.
     */
    private static final BlockPos P = new BlockPos(2, 2, 0);
    /**
     * One stone and one flint and steel over rainbow fire give two catalysts; fill() supplies
     * these inputs in slots 0 and 4.
     */
    private static final String ITEM = "{\"type\":\"firecrafting:item_fire_crafting\",\"ingredients\":[{\"item\":\"minecraft:stone\"},"
            + "{\"item\":\"minecraft:flint_and_steel\"}],\"fire\":\"firecrafting:rainbow_fire\",\"product\":[{\"item\":\"firecrafting:catalyst\",\"count\":2}]}";
    private GameHost host;
    /**
     * Config values are static and shared by every test, so the old processing time is kept here
     * for tearDown.
     */
    private int time;

    @BeforeEach
    void setUp() {
        host = GameHost.boot("cn.ixrenix.firecrafting");
        host.clearRecipes();
        time = Config.PROCESSING_TIME.get();
        // With a processing time of 2, a craft that starts finishes on the third tick, as
        // itemCraftFillsOutputs checks.
        Config.PROCESSING_TIME.set(2);
    }

    @AfterEach
    void tearDown() {
        Config.PROCESSING_TIME.set(time);
    }

    private FireInterfaceEntity place(boolean fire) {
        // The block below P decides whether the interface has a fire: rainbow fire, or the
        // f_50069_ block when fire is false.
        host.overworld.m_46597_(P.m_7495_(), (fire ? ModBlocks.RAINBOW_FIRE.get() : Blocks.f_50069_).m_49966_());
        host.overworld.m_46597_(P.m_122029_(), Blocks.f_50069_.m_49966_());
        // The player's yaw sets the placed block's facing, which itemCraftFillsOutputs asserts as
        // EAST.
        host.player.setYRot(90);
        host.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FireCraftingItems.FIRE_INTERFACE.get()));
        // Clicking the west face of the block east of P places the new block at P.
        host.useItemOn(P.m_122029_(), Direction.WEST);
        return (FireInterfaceEntity) host.overworld.m_7702_(P);
    }

    private static IItemHandler items(FireInterfaceEntity be, Direction side) {
        // Each side can expose a different handler: in these tests UP reaches the inputs and NORTH
        // the outputs.
        return be.getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElse(null);
    }

    private static IItemHandler fill(FireInterfaceEntity be) {
        IItemHandler in = items(be, Direction.UP);
        in.insertItem(0, new ItemStack(Items.STONE, 3), false);
        // Three stones in slot 0 and one f_42409_ in slot 4 are enough for exactly one craft,
        // leaving two stones behind.
        in.insertItem(4, new ItemStack(Items.f_42409_), false);
        return in;
    }

    @Test
    void itemCraftFillsOutputs() {
        host.loadRecipe("firecrafting:i", ITEM);
        FireInterfaceEntity be = place(true);
        assertTrue(host.overworld.m_8055_(P).m_61143_(FireInterface.LIT));
        assertEquals(Direction.EAST, host.overworld.m_8055_(P).m_61143_(FireInterface.FACING));
        IItemHandler in = fill(be);
        IItemHandler out = items(be, Direction.NORTH);
        // Two ticks are not yet enough; the output must still be empty.
        host.tick(2);
        assertTrue(out.getStackInSlot(0).m_41619_());
        host.tick();
        assertEquals(FireCraftingItems.CATALYST.get(), out.getStackInSlot(0).m_41720_());
        assertEquals(2, out.getStackInSlot(0).m_41613_());
        // One craft used one stone (3 to 2) and the single item in slot 4.
        assertEquals(2, in.getStackInSlot(0).m_41613_());
        assertTrue(in.getStackInSlot(4).m_41619_());
    }

    @Test
    void energyCraftFillsBuffer() {
        // 100 per tick for 20 ticks should put 2000 into the energy buffer per craft.
        String energy = "{\"type\":\"firecrafting:energy_fire_crafting\",\"ingredients\":[{\"item\":\"minecraft:stone\"}],"
                + "\"fire\":\"firecrafting:rainbow_fire\",\"product\":100,\"tick\":20}";
        host.loadRecipe("firecrafting:i", ITEM);
        host.loadRecipe("firecrafting:e", energy);
        FireInterfaceEntity be = place(true);
        // Only a stone is given, so the item recipe, which also needs flint and steel, cannot
        // match and the energy recipe runs.
        items(be, Direction.UP).insertItem(0, new ItemStack(Items.STONE), false);
        host.tick(3);
        // Energy is read through the SOUTH side's energy capability.
        assertEquals(2000, be.getCapability(ForgeCapabilities.ENERGY, Direction.SOUTH).orElse(null).getEnergyStored());
        assertTrue(be.getItemIn().getStackInSlot(0).m_41619_());
        // 重载后只剩一个配方, 记下的序号 1 已超出列表
        host.clearRecipes();
        host.loadRecipe("firecrafting:e", energy);
        items(be, Direction.UP).insertItem(0, new ItemStack(Items.STONE), false);
        host.tick(3);
        // A second craft adds another 2000, reaching 4000, so crafting still works after the
        // recipe list shrinks.
        assertEquals(4000, be.getEnergyOut().getEnergyStored());
    }

    @Test
    void filterModeThroughPackets() {
        FireInterfaceEntity be = place(true);
        // Opening the menu gives a server menu on the player and a client copy through
        // lastClientMenu.
        host.useBlock(P);
        FireInterfaceMenu menu = (FireInterfaceMenu) host.player.f_36096_;
        FireInterfaceEntity copy = ((FireInterfaceMenu) NetworkHooks.lastClientMenu).getBlockEntity();
        ((Button) NetworkHooks.lastScreen.children().get(1)).onPress();
        assertTrue(be.isFilterMode() && copy.isFilterMode() && copy != be);
        // The packet names the position above P, so the interface at P stays in filter mode.
        ModNetwork.CHANNEL.sendToServer(new ScreenButtonPressedToBlock(1, P.m_7494_()));
        assertTrue(be.isFilterMode());
        be.getFilter().setStackInSlot(0, new ItemStack(Items.STONE));
        // Menu slot 36 still shows the inputs, so the filter stack does not appear there yet.
        assertTrue(menu.m_38853_(36).m_7993_().m_41619_());
        // Menu button 0 switches the menu to the filter view, after which slot 36 holds the
        // filter's own slot-0 stack.
        ModNetwork.CHANNEL.sendToServer(new ScreenButtonPressedToMenu(0));
        assertTrue(menu.isFilter());
        assertSame(be.getFilter().getStackInSlot(0), menu.m_38853_(36).m_7993_());
    }

    @Test
    void breakingDropsInputsAndOutputs() {
        FireInterfaceEntity be = place(true);
        fill(be);
        // Output slot 8 is filled directly so the drop check covers outputs as well as inputs.
        be.getItemOut().setStackInSlot(8, new ItemStack(FireCraftingItems.CATALYST.get(), 5));
        // Replacing the block at P must remove its block entity and drop everything it held.
        host.overworld.m_46597_(P, Blocks.f_50016_.m_49966_());
        assertNull(host.overworld.m_7702_(P));
        List<String> drops = host.overworld.getAllEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_().m_41613_() + " " + ((ItemEntity) e).m_32055_().m_41720_()).sorted().toList();
        // Each stack drops whole: one f_42409_, three stones and five catalysts, compared as
        // sorted "count item" strings.
        assertEquals(List.of("1 " + Items.f_42409_, "3 " + Items.STONE, "5 " + FireCraftingItems.CATALYST.get()), drops);
    }

    @Test
    void dataSavesLoadsAndReachesClient() {
        host.loadRecipe("firecrafting:i", ITEM);
        FireInterfaceEntity be = place(true);
        host.tick(3);
        fill(be);
        be.getItemOut().setStackInSlot(1, new ItemStack(Items.STONE, 7));
        be.getEnergyOut().receiveEnergy(500, false);
        // 保存后重新载入, 载入的输入在下一轮合成
        FireInterfaceEntity loaded = new FireInterfaceEntity(P, be.m_58900_());
        // The copy is rebuilt from be's saved tag and put into the world in its place.
        loaded.m_142466_(be.saveWithoutMetadata());
        host.overworld.setBlockEntity(loaded);
        host.tick(3);
        // The loaded copy crafted once, 3 to 2, while be itself still holds 3, which the loop
        // below checks.
        assertEquals(2, loaded.getItemIn().getStackInSlot(0).m_41613_());
        // Filter mode is switched on before saving so both the tag and the update packet must
        // carry it.
        be.switchFilterMode();
        CompoundTag saved = be.saveWithoutMetadata();

        // Round 0 reads the saved tag, round 1 the update packet from m_183216_; both must restore
        // the same fields.
        for (int i = 0; i < 2; i++) {
            FireInterfaceEntity copy = new FireInterfaceEntity(P, be.m_58900_());

            if (i == 0) {
                copy.m_142466_(saved);
            } else {
                copy.onDataPacket((ClientboundBlockEntityDataPacket) be.m_183216_());
            }

            assertEquals(ModBlocks.RAINBOW_FIRE.get(), copy.getFire());
            assertEquals(3, copy.getItemIn().getStackInSlot(0).m_41613_());
            assertEquals(Items.f_42409_, copy.getItemIn().getStackInSlot(4).m_41720_());
            assertEquals(7, copy.getItemOut().getStackInSlot(1).m_41613_());
            assertEquals(500, copy.getEnergyOut().getEnergyStored());
            assertTrue(copy.isFilterMode());
        }
    }

    @Test
    void screenShowsFlameWhenLitAndEnergyTip() {
        // 700 energy stored here is what the tooltip must show.
        place(true).getEnergyOut().receiveEnergy(700, false);
        host.useBlock(P);
        RenderLog.clear();
        FireInterfaceScreen screen = (FireInterfaceScreen) NetworkHooks.lastScreen;
        // The mouse at 193,40 from the screen's corner falls on the energy display, so its tooltip
        // is drawn.
        screen.m_6305_(new PoseStack(), screen.getGuiLeft() + 193, screen.getGuiTop() + 40, 0);
        // The lit flame is expected as a 14x14 piece taken from 233,64 of the sheet.
        assertTrue(RenderLog.CALLS.stream().anyMatch(l -> l.contains(" 233,64 14x14")), RenderLog.CALLS::toString);
        assertTrue(RenderLog.CALLS.contains("tooltip [tooltip.fire_crafting.energy700 FE]"), RenderLog.CALLS::toString);
    }

    @Test
    void shiftClickMovesToInputsOrInventoryButNotInFilterMenu() {
        FireInterfaceEntity be = place(true);
        host.useBlock(P);
        FireInterfaceMenu menu = (FireInterfaceMenu) host.player.f_36096_;
        host.player.getInventory().setItem(9, new ItemStack(Items.STONE, 5));
        // Menu slot 0 holds inventory slot 9, so shift-clicking it moves all five stones into
        // input slot 0.
        menu.m_7648_(host.player, 0);
        assertEquals(5, be.getItemIn().getStackInSlot(0).m_41613_());
        be.getItemOut().setStackInSlot(0, new ItemStack(Items.f_42409_));
        // Menu slot 54 is output slot 0; shift-clicking moves its item into the player's inventory
        // slot 0.
        menu.m_7648_(host.player, 54);
        assertEquals(Items.f_42409_, host.player.getInventory().getItem(0).m_41720_());
        host.player.getInventory().setItem(9, new ItemStack(Items.STONE));
        // Menu button 0 turns on the filter view, and then shift-clicking slot 0 moves nothing and
        // returns an empty stack.
        menu.m_6366_(host.player, 0);
        assertTrue(menu.m_7648_(host.player, 0).m_41619_());
        assertEquals(1, host.player.getInventory().getItem(9).m_41613_());
    }

    @Test
    void noFireMeansUnlitAndNoCraft() {
        host.loadRecipe("firecrafting:i", ITEM);
        FireInterfaceEntity be = place(false);
        IItemHandler in = fill(be);
        // Six ticks with no fire below P: the block stays unlit and nothing is crafted or used.
        host.tick(6);
        assertFalse(host.overworld.m_8055_(P).m_61143_(FireInterface.LIT));
        assertTrue(be.getItemOut().getStackInSlot(0).m_41619_());
        assertEquals(3, in.getStackInSlot(0).m_41613_());
        // Putting rainbow fire under P lights the block and one craft runs within three ticks.
        host.overworld.m_46597_(P.m_7495_(), ModBlocks.RAINBOW_FIRE.get().m_49966_());
        host.tick(3);
        assertTrue(host.overworld.m_8055_(P).m_61143_(FireInterface.LIT));
        assertEquals(2, in.getStackInSlot(0).m_41613_());
    }

    @Test
    void noRoomUsesNothingUntilRoomComes() {
        // 两种产物各自放得进唯一的空位, 一起放不下
        host.loadRecipe("firecrafting:i", ITEM.replace("\"count\":2}", "\"count\":2},{\"item\":\"minecraft:flint_and_steel\"}"));
        FireInterfaceEntity be = place(true);

        for (int i = 0; i < 9; i++) {
            // Every output slot except slot 3 is filled with 64 stones.
            be.getItemOut().setStackInSlot(i, i == 3 ? ItemStack.f_41583_ : new ItemStack(Items.STONE, 64));
        }

        IItemHandler in = fill(be);
        host.tick(6);
        // After six ticks nothing is used, because the two products cannot both be placed.
        assertEquals(3, in.getStackInSlot(0).m_41613_());
        assertEquals(1, in.getStackInSlot(4).m_41613_());
        assertTrue(be.getItemOut().getStackInSlot(3).m_41619_());
        // Freeing slot 4 makes room: the catalysts go to slot 3 and the f_42409_ product to slot
        // 4.
        be.getItemOut().setStackInSlot(4, ItemStack.f_41583_);
        host.tick(3);
        assertEquals(2, be.getItemOut().getStackInSlot(3).m_41613_());
        assertEquals(Items.f_42409_, be.getItemOut().getStackInSlot(4).m_41720_());
        assertEquals(2, in.getStackInSlot(0).m_41613_());
    }

    @Test
    void filterModeRefusesWrongItemsAndRefills() {
        FireInterfaceEntity be = place(true);
        be.switchFilterMode();
        // Only filter slots 0 and 1 are set, both to stone.
        be.getFilter().setStackInSlot(0, new ItemStack(Items.STONE));
        be.getFilter().setStackInSlot(1, new ItemStack(Items.STONE));
        IItemHandler in = items(be, Direction.UP);
        // Slot 0 refuses a f_42409_ and hands back all of it.
        assertEquals(1, in.insertItem(0, new ItemStack(Items.f_42409_), false).m_41613_());
        // Slot 2 has no filter entry, so it refuses even a stone.
        assertEquals(1, in.insertItem(2, new ItemStack(Items.STONE), false).m_41613_());
        // Slot 0 takes all three stones.
        assertTrue(in.insertItem(0, new ItemStack(Items.STONE, 3), false).m_41619_());
        host.tick(3);
        // No recipe is loaded, so nothing is crafted; one stone moved from slot 0 into the empty
        // filtered slot 1.
        assertEquals(2, in.getStackInSlot(0).m_41613_());
        assertEquals(1, in.getStackInSlot(1).m_41613_());
    }
}

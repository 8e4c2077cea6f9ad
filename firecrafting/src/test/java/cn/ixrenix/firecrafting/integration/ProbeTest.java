/*
 * Checks what The One Probe and Jade show for a HELL_FIRE at FIRE after a stack of two stones is
 * burned into it, and what The One Probe reports for a FIRE_INTERFACE. probe asks host.top for the
 * lines it builds for a mode and a position. The Jade test checks the tooltip lines and counts the
 * messages in SimpleChannel.LOG to confirm the client sends RequestFireInfoPacket on channel_1
 * only once within the 250 ms window.
 */
package cn.ixrenix.firecrafting.integration;

import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.block.entity.FireInterfaceEntity;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;
import cn.ixrenix.firecrafting.integration.jade.RequestFireInfoPacket;

import java.util.List;

import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import snownee.jade.JadeHost;
import standin.GameHost;

import static org.junit.jupiter.api.Assertions.*;

class ProbeTest {
    private static final BlockPos FIRE = new BlockPos(5, 64, 5);
    private GameHost host;

    @BeforeEach
    void setUp() {
        host = GameHost.boot("cn.ixrenix.firecrafting");
        host.clearRecipes();
        host.overworld.m_46597_(FIRE.m_7495_(), Blocks.f_50069_.m_49966_());
        host.overworld.m_46597_(FIRE, ModBlocks.HELL_FIRE.get().m_49966_());
        assertTrue(host.burn(host.overworld, FIRE, new ItemStack(Items.STONE, 2)));
    }

    @Test
    void topShowsFireItemsAndInterfaceContents() {
        // NORMAL mode shows nothing for the fire. EXTENDED lists the two burned stones as separate
        // x1 entries.
        assertEquals(List.of(), probe(ProbeMode.NORMAL, FIRE));
        assertEquals(List.of("horizontal", "  item minecraft:stone x1", "  item minecraft:stone x1"), probe(ProbeMode.EXTENDED, FIRE));
        BlockPos pos = new BlockPos(8, 64, 5);
        host.overworld.m_46597_(pos, ModBlocks.FIRE_INTERFACE.get().m_49966_());
        FireInterfaceEntity entity = (FireInterfaceEntity) host.overworld.m_7702_(pos);
        // Fills input slot 3, output slot 0, 1000 water into the fluid output and 500 energy. The
        // expected lines give each section's header followed by its content, including a tank of
        // capacity 8000 and an energy bar out of 50000.
        entity.getItemIn().setStackInSlot(3, new ItemStack(Items.STONE, 3));
        entity.getItemOut().setStackInSlot(0, new ItemStack(Items.f_42409_));
        entity.getFluidOut().fill(new FluidStack(Fluids.WATER, 1000), IFluidHandler.FluidAction.EXECUTE);
        entity.getEnergyOut().receiveEnergy(500, false);
        assertEquals(List.of("text firecrafting.top.input", "horizontal", "  item minecraft:stone x3", "text firecrafting.top.fluid_out", "vertical",
                "  tank 1000/8000 fluid.minecraft.water", "text firecrafting.top.item_out", "horizontal", "  item minecraft:flint_and_steel x1",
                "text firecrafting.top.energy_out", "progress 500/50000 no text height 5"), probe(ProbeMode.EXTENDED, pos));
    }

    @Test
    void jadeAsksTheServerAtMostEvery250ms() throws InterruptedException {
        // Seven ticks pass before Jade loads, so the expected tick text uses the time read back
        // from the manager instead of a fixed number.
        host.tick(7);
        JadeHost jade = host.loadJade();
        // The log is cleared and the test sleeps 260 ms so the first tooltip falls outside the 250
        // ms window. The log must then hold two messages, the second being a RequestFireInfoPacket
        // for FIRE.
        SimpleChannel.LOG.clear();
        Thread.sleep(260);
        List<String> lines = jade.tooltip(host.overworld, FIRE, host.player);
        int time = FireCraftingSavedData.getInstance(host.overworld).getManager().getTimedItems(FIRE).getTime();
        assertEquals(List.of("spacer 1x5, item minecraft:stone x1, item minecraft:stone x1", "text firecrafting.integration.jade.fire.tick" + time), lines);
        assertEquals(2, SimpleChannel.LOG.size());
        assertEquals("firecrafting:channel_1", SimpleChannel.LOG.get(1).channel().toString());
        assertEquals(new RequestFireInfoPacket(FIRE), SimpleChannel.LOG.get(1).message());
        // A tooltip requested straight afterwards must return the same lines while the log stays
        // at 2 messages.
        assertEquals(lines, jade.tooltip(host.overworld, FIRE, host.player));
        assertEquals(2, SimpleChannel.LOG.size());
    }

    private List<String> probe(ProbeMode mode, BlockPos pos) {
        return host.top.probe(mode, host.player, host.overworld, pos);
    }
}

/*
 * Boots the mod in a test host and checks what start-up wires up: the number of firecrafting
 * entries in each registry, the config registration, the single probe provider, and that using a
 * fire interface block opens its screen. It then sends three client-to-server packets and expects
 * four handled without failure. The fire info request's handler sends an answer back to the
 * player, which accounts for the one packet more than were sent.
 */
package cn.ixrenix.firecrafting;

import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.client.screen.FireInterfaceScreen;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.net.ModNetwork;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToBlock;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToMenu;
import cn.ixrenix.firecrafting.integration.jade.RequestFireInfoPacket;

import java.util.List;
import java.util.stream.Stream;

import mcjty.theoneprobe.api.IProbeInfoProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;
import standin.GameHost;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    @Test
    void bootRegistersWhatTheStartAttaches() {
        GameHost host = GameHost.boot("cn.ixrenix.firecrafting");
        // Counts follow the registries in the order listed, for example five recipe serializers
        // and two manager serializers; only keys in the firecrafting namespace are counted.
        assertEquals(List.of(1L, 1L, 1L, 5L, 2L, 5L, 2L), Stream.of(ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.CONTAINERS, ForgeRegistries.RECIPE_TYPES,
                        ForgeRegistries.RECIPE_SERIALIZERS, FireCraftingRegistries.TIMED_ITEMS_SERIALIZERS, FireCraftingRegistries.WORLD_CRAFTING_TASK_SERIALIZER,
                        FireCraftingRegistries.FIRE_CRAFTING_MANAGER_SERIALIZER)
                .map(r -> ((IForgeRegistry<?>) r).getKeys().stream().filter(k -> k.m_135827_().equals("firecrafting")).count()).toList());
        // Matched by spec identity, so start-up must register the Config.CONFIG object itself.
        assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getSpec() == Config.CONFIG));
        // Exactly one provider may be registered, and its id must be firecrafting.
        assertEquals(List.of(new ResourceLocation("firecrafting")), host.top.getProviders().stream().map(IProbeInfoProvider::getID).toList());
        BlockPos pos = new BlockPos(2, 64, 2);
        host.overworld.m_46597_(pos, ModBlocks.FIRE_INTERFACE.get().m_49966_());
        // Using the placed block must go through the mod's menu opening and end in a
        // FireInterfaceScreen.
        host.useBlock(pos);
        assertInstanceOf(FireInterfaceScreen.class, NetworkHooks.lastScreen);
        // Clearing the log here keeps the packets from opening the screen out of the count below.
        SimpleChannel.LOG.clear();
        ModNetwork.CHANNEL.sendToServer(new ScreenButtonPressedToMenu(0));
        ModNetwork.CHANNEL.sendToServer(new ScreenButtonPressedToBlock(1, pos));
        ModNetwork.CHANNEL.sendToServer(new RequestFireInfoPacket(pos));
        // Three sent packets plus the server's answer to the info request make four handled
        // packets with no failure.
        assertEquals(4, SimpleChannel.LOG.stream().filter(d -> d.handled() && d.failure() == null).count());
    }
}

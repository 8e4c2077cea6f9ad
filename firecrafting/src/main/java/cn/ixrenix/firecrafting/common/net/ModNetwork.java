/*
 * Creates the mod's network channel and registers its three message types, each with an encoder, a
 * decoder and a handler.
 */
package cn.ixrenix.firecrafting.common.net;

import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToBlock;
import cn.ixrenix.firecrafting.common.net.pack.ScreenButtonPressedToMenu;
import cn.ixrenix.firecrafting.integration.jade.RequestFireInfoPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    public static final String NETWORK_VER = "1";
    /**
     * Both sides accept only a version equal to NETWORK_VER.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("firecrafting", "channel_1"), () -> NETWORK_VER, version -> NETWORK_VER.equals(version), version -> NETWORK_VER.equals(version));

    /**
     * Ids are handed out in call order (0, 1 and 2) and identify each message on the wire. Both
     * sides must therefore register the same types in the same order, and this must run before any
     * of these messages is sent.
     */
    public static void registry() {
        int id = 0;
        CHANNEL.registerMessage(id++, ScreenButtonPressedToMenu.class, ScreenButtonPressedToMenu::encode, ScreenButtonPressedToMenu::decode, ScreenButtonPressedToMenu::handle);
        CHANNEL.registerMessage(id++, ScreenButtonPressedToBlock.class, ScreenButtonPressedToBlock::encode, ScreenButtonPressedToBlock::decode, ScreenButtonPressedToBlock::handle);
        CHANNEL.registerMessage(id++, RequestFireInfoPacket.class, RequestFireInfoPacket::encode, RequestFireInfoPacket::decode, RequestFireInfoPacket::handle);
    }
}

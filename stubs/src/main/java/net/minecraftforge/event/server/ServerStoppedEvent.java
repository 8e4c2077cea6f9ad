package net.minecraftforge.event.server;
// Stand-in for Forge (stubs/): posted by the host once the server has stopped.

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event {
    /**
     * The server is dropped; Forge keeps it for getServer.
     */
    public ServerStoppedEvent(MinecraftServer server) {
    }
}

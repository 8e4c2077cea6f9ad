package net.minecraftforge.fml.event.lifecycle;
// Stand-in for Forge (stubs/): base of the loading-stage events the host posts on the mod bus.

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class ModLifecycleEvent extends Event implements IModBusEvent {
}

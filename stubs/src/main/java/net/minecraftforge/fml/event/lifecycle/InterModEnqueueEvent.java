package net.minecraftforge.fml.event.lifecycle;
// Stand-in for Forge (stubs/): the stage where mods send inter-mod messages (InterModComms.sendTo).

public class InterModEnqueueEvent extends ParallelDispatchEvent {
}

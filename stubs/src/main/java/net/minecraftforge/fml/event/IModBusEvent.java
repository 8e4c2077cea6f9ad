package net.minecraftforge.fml.event;
// Stand-in for Forge (stubs/): marks events posted on a mod's own bus.

public interface IModBusEvent {
}

package net.minecraftforge.fml.event.lifecycle;
// Stand-in for Forge (stubs/): common setup, posted on the mod bus on both sides.

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}

package mcjty.theoneprobe.api;
// Stand-in for The One Probe (stubs/): the API object handed to mods through an inter-mod message.

public interface ITheOneProbe {
    void registerProvider(IProbeInfoProvider provider);
}

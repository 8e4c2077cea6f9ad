package mcjty.theoneprobe.api;
// Stand-in for The One Probe (stubs/): the probe's mode (sneaking gives EXTENDED).

public enum ProbeMode {
    NORMAL,
    EXTENDED,
    DEBUG
}

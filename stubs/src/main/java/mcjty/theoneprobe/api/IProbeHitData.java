package mcjty.theoneprobe.api;
// Stand-in for The One Probe (stubs/): where the probe hits.

import net.minecraft.core.BlockPos;

public interface IProbeHitData {
    /**
     * Only the position is given here; The One Probe's own hit data also gives the side and the
     * hit vector.
     */
    BlockPos getPos();
}

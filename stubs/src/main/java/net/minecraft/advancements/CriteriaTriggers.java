package net.minecraft.advancements;
// Stand-in for Minecraft (stubs/): advancement triggers; triggering only records the call in LOG.

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.critereon.PlacedBlockTrigger;

public class CriteriaTriggers {
    public static final List<String> LOG = new ArrayList<>();
    public static final PlacedBlockTrigger f_10591_ = new PlacedBlockTrigger();
}

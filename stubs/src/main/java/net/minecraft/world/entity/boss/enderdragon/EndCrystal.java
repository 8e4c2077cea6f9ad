package net.minecraft.world.entity.boss.enderdragon;
// Stand-in for Minecraft (stubs/): the end crystal entity (no behaviour of its own here).

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EndCrystal extends Entity {
    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) {
        super(type, level);
    }
}

package net.minecraft.world.entity.animal;
// Stand-in for Minecraft (stubs/): the pig, a plain living entity (10 health).

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Pig extends LivingEntity {
    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
        setMaxHealth(10.0F);
        setHealth(10.0F);
    }
}

package net.minecraftforge.event.entity;
// Stand-in for Forge (stubs/): posted by the host when an entity leaves its level (after it was removed).

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityLeaveWorldEvent extends EntityEvent {
    private final Level world;

    public EntityLeaveWorldEvent(Entity entity, Level world) {
        super(entity);
        this.world = world;
    }

    public Level getWorld() {
        return world;
    }
}

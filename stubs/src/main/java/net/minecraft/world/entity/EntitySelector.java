package net.minecraft.world.entity;
// Stand-in for Minecraft (stubs/): common entity filters.

import java.util.function.Predicate;

public final class EntitySelector {
    public static final Predicate<Entity> f_20403_ = entity -> entity.isAlive() && entity instanceof LivingEntity;
}

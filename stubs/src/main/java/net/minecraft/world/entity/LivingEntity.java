package net.minecraft.world.entity;
// Stand-in for Minecraft (stubs/): an entity with health, held items and active effects; hurt() takes health away.

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private float maxHealth = 20.0F;
    private DamageSource lastDamageSource;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    /**
     * Unlike the game, there is no armour, absorption, hurt cooldown or death handling: the raw
     * amount comes straight off health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.m_5776_() || f_146810_ || isDeadOrDying()) {
            return false;
        }

        if (source.isFire() && fireImmune()) {
            return false;
        }

        lastDamageSource = source;
        setHealth(health - amount);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /**
     * Adds a line to the level's log instead of sending the game's break event.
     */
    public void m_21190_(InteractionHand hand) {
        f_19853_.log.add("broadcastBreakEvent " + hand + " " + this);
    }

    /**
     * No check that the entity can take the effect and no added or updated callbacks, unlike the
     * game.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance active = activeEffects.get(effect.m_19544_());

        if (active == null) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }

        return active.update(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) {
            setHealth(tag.m_128457_("Health"));
        }
    }
}

package net.minecraft.world.damagesource;
// Stand-in for Minecraft (stubs/): the cause of some damage, by message id, and whether it is fire.

import net.minecraft.world.phys.Vec3;

public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire").m_19380_().m_19383_();

    private final String msgId;
    private boolean isFireSource;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    public DamageSource m_19380_() {
        return this;
    }

    public DamageSource m_19383_() {
        this.isFireSource = true;
        return this;
    }

    public boolean isFire() {
        return isFireSource;
    }

    public Vec3 m_7270_() {
        return null;
    }

    @Override
    public String toString() {
        return "DamageSource (" + msgId + ")";
    }
}

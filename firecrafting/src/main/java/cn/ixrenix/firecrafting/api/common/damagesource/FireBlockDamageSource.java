/*
 * Defines a damage source under the "inFire" message id that keeps a point built from three floats
 * when it is constructed.
 */
package cn.ixrenix.firecrafting.api.common.damagesource;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class FireBlockDamageSource extends DamageSource {
    private final Vec3 pos;

    public FireBlockDamageSource(float x, float y, float z) {
        super("inFire");
        this.m_19380_();
        this.m_19383_();
        this.pos = new Vec3(x, y, z);
    }

    @Nullable
    @Override
    public Vec3 m_7270_() {
        // Gives back that stored point on every call, so it is never null.
        return this.pos;
    }
}

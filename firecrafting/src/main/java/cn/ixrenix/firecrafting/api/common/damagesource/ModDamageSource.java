/*
 * Holds one shared damage source, created once under the "electricShock" message id.
 */
package cn.ixrenix.firecrafting.api.common.damagesource;

import net.minecraft.world.damagesource.DamageSource;

public class ModDamageSource {
    /**
     * 触电伤害
     */
    public static final DamageSource ELECTRIC_SHOCK = new DamageSource("electricShock");
}

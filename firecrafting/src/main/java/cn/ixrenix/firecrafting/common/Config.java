/*
 * Defines the mod's ForgeConfigSpec in two sections: one for crafting in the world and one for the
 * fire interface machine. The static block creates each value before CONFIG is built, so all
 * fields are set the first time the class is touched. Other code reads the values through these
 * handles. Only MaxCount is limited to a range; the other integers take any value and rely on
 * their defaults.
 */
package cn.ixrenix.firecrafting.common;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec CONFIG;
    public static final ForgeConfigSpec.ConfigValue<Integer> WORLD_MAX_COUNT;
    public static final ForgeConfigSpec.ConfigValue<Integer> WORLD_MAX_TIME;
    public static final ForgeConfigSpec.ConfigValue<Integer> WORLD_MAX_FIRE_PROTECTION;
    public static final ForgeConfigSpec.BooleanValue CATALYST;
    public static final ForgeConfigSpec.BooleanValue ENABLE_INTERFACE;
    public static final ForgeConfigSpec.ConfigValue<Integer> PROCESSING_TIME;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("Craft in world config");
        // Default 18, and any value outside 1 to 18 is rejected by the range check.
        WORLD_MAX_COUNT = builder.comment("Max item count every crafting").defineInRange("MaxCount", 18, 1, 18);
        // Integer values with no range, so zero or negative numbers are not rejected here.
        WORLD_MAX_TIME = builder.comment("Item information retention time(tick)").define("MaxTime", 200);
        WORLD_MAX_FIRE_PROTECTION = builder.comment("Protect product without fire in ticks").define("MaxFireProtection", 160);
        CATALYST = builder.comment("Craft only when the last burned item is a catalyst").define("Catalyst", false);
        builder.pop();

        builder.push("Craft in machine");
        ENABLE_INTERFACE = builder.comment("Enable fire interface").define("EnableInterface", true);
        PROCESSING_TIME = builder.comment("Processing time(tick)").define("ProcessingTime", 20);
        builder.pop();

        // Must stay after every define and pop call, because only values defined before build
        // become part of CONFIG.
        CONFIG = builder.build();
    }
}

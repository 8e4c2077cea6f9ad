package net.minecraft.sounds;
// Stand-in for Minecraft (stubs/): the vanilla sounds the files name (played sounds are only recorded).

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11942_ = new SoundEvent(new ResourceLocation("item.flintandsteel.use"));
    public static final SoundEvent f_12490_ = new SoundEvent(new ResourceLocation("ui.button.click"));
}

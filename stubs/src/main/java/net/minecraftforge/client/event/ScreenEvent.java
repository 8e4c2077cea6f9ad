package net.minecraftforge.client.event;
// Stand-in for Forge (stubs/): events about a screen, posted on the game bus.

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    protected ScreenEvent(Screen screen) {
    }

    public static class BackgroundRendered extends ScreenEvent {
        /**
         * This keeps neither argument, while Forge's event does.
         */
        public BackgroundRendered(Screen screen, PoseStack poseStack) {
            super(screen);
        }
    }
}

package net.minecraft.client;
// Stand-in for Minecraft (stubs/): the client singleton; the host sets its level and player, screens are opened and layered here.

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderLog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public Player f_91074_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    /**
     * Fixed at 854x480 with GUI scale 2 here, whereas the game's window follows the real window
     * size and the GUI scale option.
     */
    private final Window window = new Window(854, 480, 2);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ModelManager modelManager = new ModelManager();
    private final SoundManager soundManager = new SoundManager();
    private final Deque<Screen> guiLayers = new ArrayDeque<>();

    /**
     * Creates the instance on first call, unlike the game, whose getInstance only returns the one
     * built at start-up.
     */
    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation location) {
        return modelManager.m_119428_(location)::m_118316_;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public Screen getScreen() {
        return f_91080_;
    }

    /**
     * A null screen just clears here, and the old screen is not told it was removed; the game
     * calls removed() on it and opens the title screen when no level is loaded.
     */
    public void setScreen(Screen screen) {
        guiLayers.clear();
        f_91080_ = screen;
        RenderLog.add("screen " + (screen == null ? "none" : screen.getTitle().getString()));
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public void pushGuiLayer(Screen screen) {
        if (f_91080_ != null) {
            guiLayers.push(f_91080_);
        }
        f_91080_ = screen;
        RenderLog.add("push " + screen.getTitle().getString());
        screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public void popGuiLayer() {
        if (guiLayers.isEmpty()) {
            setScreen(null);
            return;
        }
        f_91080_ = guiLayers.pop();
        RenderLog.add("pop to " + f_91080_.getTitle().getString());
    }
}

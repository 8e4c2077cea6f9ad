package com.mojang.blaze3d.systems;
// Stand-in for Minecraft (stubs/): the client's record; every draw, tooltip, sound and screen change adds one readable line.

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class RenderLog {
    public static final List<String> CALLS = new ArrayList<>();

    private RenderLog() {
    }

    public static void add(String line) {
        CALLS.add(line);
    }

    public static void clear() {
        CALLS.clear();
    }

    public static void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
        CALLS.add("blit " + textureName(texture) + " " + x + "," + y + " " + num(u) + "," + num(v) + " " + width + "x" + height + colour());
    }

    public static void fill(int x1, int y1, int x2, int y2, int color) {
        CALLS.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " " + String.format("%08x", color));
    }

    public static void text(String text, float x, float y) {
        CALLS.add("text " + text + " " + num(x) + "," + num(y));
    }

    public static void tooltip(List<? extends Component> lines) {
        if (lines.isEmpty()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        for (Component line : lines) {
            strings.add(line.getString());
        }
        CALLS.add("tooltip " + strings);
    }

    public static String textureName(ResourceLocation texture) {
        if (texture == null) {
            return "none";
        }
        String path = texture.m_135815_();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String num(float value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Float.toString(value);
    }

    private static String colour() {
        float[] c = RenderSystem.getShaderColor();
        if (c[0] == 1 && c[1] == 1 && c[2] == 1 && c[3] == 1) {
            return "";
        }
        return " colour " + num(c[0]) + "," + num(c[1]) + "," + num(c[2]) + "," + num(c[3]);
    }
}

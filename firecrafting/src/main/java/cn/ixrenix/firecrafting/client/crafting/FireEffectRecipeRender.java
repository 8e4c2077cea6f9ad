/*
 * Shows an effect recipe in JEI as an icon from a texture, with a description line and a radius
 * line beneath it. When the mouse is over the icon, it also lists the effect's name, level and
 * duration. The icon rectangle lives in the x, y, width and height fields, so drawing and hit
 * testing use the same bounds. Both methods cast the recipe to EffectFireRecipe without a check,
 * so they must only be given that type.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.ModConstant;
import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.crafting.recipe.EffectFireRecipe;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.BaseComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class FireEffectRecipeRender implements IJEIRecipeRender {
    public static final FireEffectRecipeRender INSTANCE = new FireEffectRecipeRender();
    /**
     * The labels are built once for the singleton and reused every frame.
     */
    private final MutableComponent describe = new TranslatableComponent("firecrafting.jei.effect.describe").m_130940_(ChatFormatting.WHITE);
    private final MutableComponent radius = new TranslatableComponent("firecrafting.jei.effect.radius").m_130940_(ChatFormatting.WHITE);
    private final int x = 140;
    private final int y = 34;
    private final int width = 18;
    private final int height = 15;

    private FireEffectRecipeRender() {
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        RenderSystem.m_157456_(0, ModConstant.JEI_GUI);
        // Draws the 18 by 15 region at 189, 54 of a 256 by 256 texture at 140, 34; getTooltip
        // tests this same rectangle.
        GuiComponent.m_93133_(stack, x, y, 189, 54, width, height, 256, 256);

        // The two text lines start 11 pixels right of the icon, at y 55 and 65, ten pixels apart.
        GuiComponent.m_93215_(stack, Minecraft.m_91087_().f_91062_, describe, x + 11, y + 21, 0);
        GuiComponent.m_93215_(stack, Minecraft.m_91087_().f_91062_, radius.m_6881_().m_7220_(new TextComponent("" + ((EffectFireRecipe) recipe).getRadius())), x + 11, y + 31, 0);
    }

    @Override
    public List<Component> getTooltip(IFireRecipe recipe, double mouseX, double mouseY) {
        ArrayList<Component> list = new ArrayList<>();

        // The list stays empty unless RenderHelper.mouseOver accepts the icon rectangle.
        if (RenderHelper.mouseOver(mouseX, mouseY, x, y, width, height)) {
            MobEffectInstance e = ((EffectFireRecipe) recipe).getEffect();
            MobEffect effect = e.m_19544_();
            // The line shows the effect name coloured gold or red by the effect's boolean flag,
            // then the level number and duration in ticks.
            list.add(((BaseComponent) effect.m_19482_()).m_130940_(effect.m_19486_() ? ChatFormatting.GOLD : ChatFormatting.RED).m_7220_(new TextComponent("" + e.m_19564_())).m_7220_(new TextComponent(" " + e.m_19557_() + "Tick")));
        }

        return list;
    }
}

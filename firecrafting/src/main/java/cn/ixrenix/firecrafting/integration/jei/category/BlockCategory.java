/*
 * Shows block fire recipes in JEI. The category draws the shared flame, then a 40 by 40 block area
 * at (128, 22) that is highlighted on hover, gives its own tooltips, and opens BlockGui over the
 * current screen when clicked with input code 0. BlockGui renders the recipe product as a 3D
 * structure, cut off above a chosen layer. Left drag rotates it, right drag pans, the wheel zooms,
 * and buttons or arrow keys step the layer. Its layer, translation, rotation and scale fields are
 * changed by the input handlers, read on each render pass, and reset by reload.
 */
package cn.ixrenix.firecrafting.integration.jei.category;

import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.block.ModBlocks;
import cn.ixrenix.firecrafting.common.crafting.recipe.BlockFireRecipe;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import com.ibm.icu.impl.Pair;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.helpers.IModIdHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

public class BlockCategory extends AbstractFireCategory<BlockFireRecipe>
{
    /**
     * Same namespace and path as JEIFireCraftingPlugin.BLOCK_FIRE_RECIPE, which getRecipeType
     * relies on to match.
     */
    public static final ResourceLocation ID = new ResourceLocation("firecrafting", "block_fire_crafting");
    private final IDrawable icon;
    private final IDrawable block;
    private final MutableComponent blockTip;


    public BlockCategory(IJeiHelpers helpers) {
        // The "block" key and the fields helpers and backgroundResource used below come from
        // AbstractFireCategory.
        super(helpers, "block");
        icon = helpers.getGuiHelper().createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FireCraftingItems.BLOCK_ICON.get()));
        // Texture region at (0, 85), 40 by 40. It is drawn at (128, 22), and draw,
        // getTooltipStrings and handleInput all hit-test that same rectangle, so the four places
        // must be changed together.
        block = helpers.getGuiHelper().createDrawable(backgroundResource, 0, 85, 40, 40);
        // Header line of the block tooltip, styled gold and underlined; built once and reused on
        // every hover.
        blockTip = Component.m_237115_("firecrafting.integration.jei.tooltip.block").m_130944_(ChatFormatting.GOLD, ChatFormatting.UNDERLINE);
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return icon;
    }

    @Override
    public @NotNull RecipeType<BlockFireRecipe> getRecipeType() {
        // Creates a new RecipeType on each call; it matches the plugin's constant because both use
        // the same id and class.
        return new RecipeType<>(ID, BlockFireRecipe.class);
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull BlockFireRecipe recipe, @NotNull IFocusGroup focuses) {
        // Only input slots are laid out; the product is shown through the clickable block area and
        // BlockGui rather than through a slot.
        addInputSlots(builder, recipe);
    }

    @Override
    public void draw(@NotNull BlockFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull PoseStack stack, double mouseX, double mouseY) {
        drawFlame(recipe, stack, mouseX, mouseY);
        // Drawn after the flame so the block picture sits on top of it.
        block.draw(stack, 128, 22);

        if (RenderHelper.mouseOver(mouseX, mouseY, 128, 22, 40, 40)) {
            // The highlight's 0x80 alpha makes it half transparent over the block picture.
            RenderHelper.renderSlotHighlight(stack, 128, 22, 40, 40, 0, 0x80FFFFFF);
        }
    }

    @Override
    public @NotNull List<Component> getTooltipStrings(@NotNull BlockFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        ArrayList<Component> list = new ArrayList<>();
        // Flame tooltips always come first; the block lines are appended only while the cursor is
        // over the block area.
        addFlameTooltips(list, recipe, mouseX, mouseY);

        if (RenderHelper.mouseOver(mouseX, mouseY, 128, 22, 40, 40)) {
            list.add(blockTip);
            Component description = recipe.getDescription();

            // A description whose text is empty is skipped, so no blank tooltip line appears.
            if (!description.getString().isEmpty()) {
                list.add(description);
            }

            IModIdHelper idHelper = helpers.getModIdHelper();

            if (idHelper.isDisplayingModNameEnabled()) {
                // The mod name is formatted for the value of recipe.m_6423_().m_135827_() and
                // added as a gray "recipe by" line, only when JEI's mod-name display is enabled.
                String recipeId = idHelper.getFormattedModNameForModId(recipe.m_6423_().m_135827_());
                list.add(Component.m_237110_("jei.tooltip.recipe.by", recipeId).m_130940_(ChatFormatting.GRAY));
            }
        }

        return list;
    }

    @Override
    public boolean handleInput(@NotNull BlockFireRecipe recipe, double mouseX, double mouseY, InputConstants.Key input) {
        if (input.m_84873_() == 0 && RenderHelper.mouseOver(mouseX, mouseY, 128, 22, 40, 40)) {
            // Returning true after pushing the layer keeps the click from reaching the parent
            // handler; the sound plays once per opening.
            Minecraft.m_91087_().pushGuiLayer(new BlockGui(helpers, recipe));
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
            return true;
        }

        return super.handleInput(recipe, mouseX, mouseY, input);
    }

    /**
     * Full-screen viewer for one recipe's product; it is created only by handleInput and holds its
     * own view state.
     */
    private final static class BlockGui extends Screen
    {
        private final BlockFireRecipe recipe;
        private final IDrawable backGroundLeft;
        private final IDrawable backGroundRight;
        private final IDrawable backGroundTop;
        private final IDrawable backGroundBottom;
        private final IDrawable product;
        private final IDrawable info;
        private final ImageButton upButton;
        private final ImageButton downButton;
        private final List<Component> infoTips = new ArrayList<>();
        private final List<Component> productTips = new ArrayList<>();
        /**
         * layerMin and layerMax are read from the first and last product entries, so the product
         * must be non-empty and ordered by m_123342_() ascending. For example, with values 0, 0, 1
         * and 2, layerMin is 0 and layerMax is 2.
         */
        private final int layerMax;
        private final int layerMin;
        /**
         * Highest layer drawn, kept within [layerMin, layerMax] by every handler that changes it;
         * it starts with the whole structure visible.
         */
        private int layer;
        /**
         * guiLeft and guiTop stay 0 until m_7856_ centres the frame.
         */
        private int guiLeft = 0;
        private int guiTop = 0;
        private final int guiWidth = 230;
        private final int guiHeight = 219;
        private double translateX = 0.0;
        private double translateY = 0.0;
        private float rotationX = 0.0F;
        private float rotationY = 0.0F;
        /**
         * Zoom offset added to a base of 10; the wheel handler keeps it in [-9, 10], so the block
         * scale stays between 1 and 20.
         */
        private float scale = 0.0F;

        private BlockGui(IJeiHelpers helpers, BlockFireRecipe recipe) {
            super(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe"));
            this.recipe = recipe;
            layerMax = recipe.getProduct().get(recipe.getProduct().size() - 1).first.m_123342_();
            layerMin = recipe.getProduct().get(0).first.m_123342_();
            layer = layerMax;
            backGroundLeft = helpers.getGuiHelper().createDrawable(backgroundResource, 233, 0, 11, 219);
            backGroundRight = helpers.getGuiHelper().createDrawable(backgroundResource, 245, 0, 11, 219);
            backGroundTop = helpers.getGuiHelper().createDrawable(backgroundResource, 0, 141, 208, 7);
            backGroundBottom = helpers.getGuiHelper().createDrawable(backgroundResource, 0, 149, 208, 8);
            product = helpers.getGuiHelper().createDrawable(backgroundResource, 213, 126, 12, 14);
            info = helpers.getGuiHelper().createDrawable(backgroundResource, 201, 126, 12, 14);

            // guiLeft and guiTop are still 0 here, so this position is only provisional; m_7856_
            // moves both buttons relative to the frame. The button image comes from (190, 126) on
            // the shared texture.
            upButton = new ImageButton(guiLeft + 16, guiTop + 179, 11, 7, 190, 126, backgroundResource, button -> {
                // Same step and clamp as the Up key: at layerMax the value stays put.
                layer = org.joml.Math.min(layerMax, layer + 1);
            });

            upButton.m_93666_(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.up_layer"));

            downButton = new ImageButton(guiLeft + 16, guiTop + 199, 11, 7, 179, 126, backgroundResource, button -> {
                layer = org.joml.Math.max(layerMin, layer - 1);
            });

            downButton.m_93666_(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.down_layer"));

            // Counts how many product positions hold each block. For example, three stone and one
            // glass give counts 3 and 1. HashMap iteration order decides the order of the tooltip
            // lines.
            HashMap<Block, Integer> blockCounts = new HashMap<>();

            for (Pair<BlockPos, Block> pair : recipe.getProduct()) {
                Block block = pair.second;
                blockCounts.put(block, blockCounts.getOrDefault(block, 0) + 1);
            }

            for (Map.Entry<Block, Integer> entry : blockCounts.entrySet()) {
                // Each line is the count, then two spaces, then the block's m_49954_() component.
                productTips.add(Component.m_237113_(entry.getValue() + "  ").m_7220_(entry.getKey().m_49954_()));
            }

            // Eight fixed help lines shown while the cursor is over the info icon.
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.fire"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.exit"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.layer"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.button"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.reload"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.drag"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.rotate"));
            infoTips.add(Component.m_237115_("firecrafting.integration.jei.gui.block_recipe.tooltip.info.scale"));
        }

        protected void m_7856_() {
            // Centres the 230 by 219 frame: a width of 480 gives guiLeft = (480 - 230) / 2 = 125.
            guiLeft = (this.f_96543_ - guiWidth) / 2;
            guiTop = (this.f_96544_ - guiHeight) / 2;
            // Adds both buttons, then places them on the left edge of the frame, 20 units apart,
            // since their constructor positions assumed a zero origin.
            m_142416_(upButton);
            m_142416_(downButton);
            upButton.m_252865_(guiLeft + 16);
            upButton.m_253211_(guiTop + 179);
            downButton.m_252865_(guiLeft + 16);
            downButton.m_253211_(guiTop + 199);
        }

        @Override
        public void m_86412_(@NotNull PoseStack poseStack, int pMouseX, int pMouseY, float pPartialTick) {
            RenderSystem.m_69465_();
            m_7333_(poseStack);
            // Pushes a pose so the 3D transforms below are undone by the matching pop before the
            // icons are drawn.
            poseStack.m_85836_();

            Minecraft mc = Minecraft.m_91087_();

            // GUI-to-pixel factor used to convert the clip rectangle; the y value is measured from
            // the bottom, so the frame's inner bottom edge is subtracted from m_85442_(). With
            // guiTop 20 and a factor of 2, that is (20 + 211) * 2 = 462.
            double scale = mc.m_91268_().m_85449_();

            // Clip the block preview to the inner area of the frame
            RenderSystem.m_69488_((int) ((guiLeft + 11) * scale), (int) (mc.m_91268_().m_85442_() - (guiTop + guiHeight - 8) * scale), (int) (208 * scale), (int) (203 * scale));
            RenderSystem.m_69482_();

            // Moves the origin to the centre of the screen plus the accumulated right-drag offset.
            poseStack.m_85837_(f_96543_ / 2.0 + translateX, f_96544_ / 2.0 + translateY, 0.0);
            // Mirrors all three axes; together with negating x and z in the loop, only y stays
            // flipped, so higher blocks appear higher on screen.
            poseStack.m_252931_(new Matrix4f().scale(-1, -1, -1));
            // A fixed 30 degree tilt on both axes, offset by the drag rotation in degrees.
            poseStack.m_252781_(new Quaternionf().rotateLocalX(org.joml.Math.toRadians(-30F - rotationX)));
            poseStack.m_252781_(new Quaternionf().rotateLocalY(org.joml.Math.toRadians(-30F - rotationY)));

            // With scale 0 each block spans 10 GUI units; at the -9 limit it spans 1.
            float blockScale = 10 + this.scale;
            poseStack.m_85841_(blockScale, blockScale, blockScale);

            MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
            NonNullList<Pair<BlockPos, Block>> product = recipe.getProduct();
            // Draws entries until the first one above layer and then stops, which relies on the
            // ascending order. With values 0, 0, 1, 2 and layer 1, three blocks are drawn.
            for (Pair<BlockPos, Block> pair : product) {
                BlockPos pos = pair.first;

                if (pos.m_123342_() <= layer) {
                    pos = new BlockPos(-pos.m_123341_(), pos.m_123342_(), -pos.m_123343_());
                } else {
                    break;
                }

                renderBlock(poseStack, pair.second, pos);
            }

            // The reminder block is drawn at BlockPos.f_121853_ after the loop, whatever the
            // current layer.
            renderBlock(poseStack, ModBlocks.REMINDER_BLOCK.get(), BlockPos.f_121853_);
            bufferSource.m_109911_();
            RenderSystem.m_69465_();
            RenderSystem.m_69471_();
            poseStack.m_85849_();

            // Drawn after the pose pop, so the icons use plain frame coordinates. When both icons
            // are under the cursor, the info tooltip takes priority.
            info.draw(poseStack, guiLeft + 16, guiTop + 152);
            this.product.draw(poseStack, guiLeft + 16, guiTop + 125);

            if (RenderHelper.mouseOver(pMouseX, pMouseY, guiLeft + 16, guiTop + 152, 12, 14)) {
                m_96597_(poseStack, infoTips, pMouseX, pMouseY);
            } else if (RenderHelper.mouseOver(pMouseX, pMouseY, guiLeft + 16, guiTop + 125, 12, 14)) {
                m_96597_(poseStack, productTips, pMouseX, pMouseY);
            }

            // Called last so the layer buttons render on top of the structure.
            super.m_86412_(poseStack, pMouseX, pMouseY, pPartialTick);
        }

        /**
         * Renders one block's default state in its own pushed pose. It picks the lighting from the
         * block's light emission and flushes immediately, so that lighting applies to this block
         * alone.
         */
        private void renderBlock(PoseStack poseStack, Block block, BlockPos pos) {
            MultiBufferSource.BufferSource buffersource = Minecraft.m_91087_().m_91269_().m_110104_();
            poseStack.m_85836_();
            RenderSystem.m_69478_();
            RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

            BlockState blockState = block.m_49966_();

            // Light emission is queried at the fixed position (1, 1, 1) rather than at pos; any
            // value above 0 selects the other lighting branch.
            int light = block.getLightEmission(blockState, Minecraft.m_91087_().f_91073_, new BlockPos(1, 1, 1));

            if (light > 0) {
                Lighting.m_84930_();
            } else {
                RenderSystem.m_253146_(Util.m_137469_(new Vector3f(-0.2F, 1.2F, -0.7F), Vector3f::normalize), Util.m_137469_(new Vector3f(0.2F, -1.2F, 0.7F), Vector3f::normalize));
            }

            // Offsets in block units; blockScale has already been applied to the pose by the
            // caller.
            poseStack.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            RenderSystem.m_157182_();

            Minecraft.m_91087_().m_91289_().m_110912_(blockState, poseStack, buffersource, 15728880, OverlayTexture.f_118083_);
            // Drawn now, under the lighting chosen above for this block.
            buffersource.m_109911_();
            poseStack.m_85849_();
        }

        @Override
        public void m_7333_(@NotNull PoseStack poseStack) {
            // The frame is built from four strips: 11-wide sides, a 7-high top and an 8-high
            // bottom. The rest is filled opaque dark grey from (11, 7) to (219, 211) relative to
            // the frame.
            backGroundLeft.draw(poseStack, guiLeft, guiTop);
            backGroundRight.draw(poseStack, guiLeft + guiWidth - 11, guiTop);
            backGroundTop.draw(poseStack, guiLeft + 11, guiTop);
            backGroundBottom.draw(poseStack, guiLeft + 11, guiTop + guiHeight - 8);
            m_93172_(poseStack, guiLeft + 11, guiTop + 7, guiLeft + guiWidth - 11, guiTop + guiHeight - 8, 0xFF212121);

            // This override never calls super, so the Forge background event is posted here for
            // listeners.
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, poseStack));
        }

        @Override
        public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
            // Child widgets get the drag first, so dragging on a button does not also rotate the
            // view.
            if (super.m_7979_(mouseX, mouseY, button, dragX, dragY)) return true;

            if (m_5953_(mouseX, mouseY)) {
                switch (button) {
                    case 0 -> {
                        // Drag deltas are used as degrees: dragging 5 units right lowers rotationY
                        // by 5, and dragging down raises rotationX.
                        rotationY -= dragX;
                        rotationX += dragY;
                    }
                    case 1 -> {
                        translateX += dragX;
                        translateY += dragY;
                    }
                    // Drags with other buttons are not consumed.
                    default -> {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean m_6050_(double mouseX, double mouseY, double delta) {
            if (super.m_6050_(mouseX, mouseY, delta)) return true;

            if (m_5953_(mouseX, mouseY)) {
                // Worked case: with scale 9.5 and delta 1, zoom is 10.5; |10.5 + 9| = 19.5 is not
                // below |10.5 - 10| = 0.5, so scale snaps to 10.
                double zoom = this.scale + delta;

                // Keep the zoom inside (-9, 10), snapping to the nearer bound when leaving it
                if (zoom > -9D && zoom < 10D) {
                    this.scale = (float) zoom;
                } else {
                    zoom = org.joml.Math.abs(zoom + 9) < org.joml.Math.abs(zoom - 10) ? -9 : 10;
                    scale = (float) zoom;
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
            if (super.m_7933_(keyCode, scanCode, modifiers)) return true;

            // E, Up and Down are consumed after acting, R resets the view, and other keys return
            // false so they stay unhandled here.
            switch (keyCode) {
                case GLFW.GLFW_KEY_E -> m_7379_();
                case GLFW.GLFW_KEY_UP -> layer = org.joml.Math.min(layerMax, layer + 1);
                case GLFW.GLFW_KEY_DOWN -> layer = org.joml.Math.max(layerMin, layer - 1);
                case GLFW.GLFW_KEY_R -> {
                    reload();
                    return true;
                }
                default -> {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean m_5953_(double mouseX, double mouseY) {
            // The whole frame rectangle counts as inside; this gates the drag and scroll handlers.
            return RenderHelper.mouseOver(mouseX, mouseY, guiLeft, guiTop, guiWidth, guiHeight);
        }

        @Override
        public boolean m_7043_() {
            return false;
        }

        /**
         * Restores the values the constructor set, so the full structure is shown again from the
         * default angle.
         */
        private void reload() {
            translateX = 0.0;
            translateY = 0.0;
            rotationX = 0.0F;
            rotationY = 0.0F;
            scale = 0.0F;
            layer = layerMax;
        }
    }
}

/*
 * Renders an entity recipe's output entities side by side in JEI, and names the one under the
 * mouse. Drawing keeps a one-recipe cache in cacheRecipe and cacheEntity. The entity objects made
 * for the client level are reused while the same recipe object is shown, and rebuilt when it
 * changes. The tooltip recomputes the same horizontal layout from the entity types and does not
 * use the cache.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.crafting.recipe.EntityFireRecipe;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class FireEntityRecipeRender implements IJEIRecipeRender {
    public static final FireEntityRecipeRender INSTANCE = new FireEntityRecipeRender();
    /**
     * The cache is compared by reference and remembers only the last drawn recipe, so an equal but
     * distinct recipe object rebuilds the entities.
     */
    private IFireRecipe cacheRecipe;
    private List<Entity> cacheEntity;

    private FireEntityRecipeRender() {
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        if (recipe instanceof EntityFireRecipe entityRecipe) {
            ClientLevel world = Minecraft.m_91087_().f_91073_;
            List<Entity> entities = new ArrayList<>();

            if (recipe == cacheRecipe) {
                entities = cacheEntity;
            } else {
                for (EntityType<?> output : List.of(entityRecipe.getProduct().first)) {
                    // requireNonNull throws when no client level is loaded, before anything is
                    // cached.
                    entities.add(output.m_20615_(Objects.requireNonNull(world)));
                }

                cacheEntity = entities;
                cacheRecipe = recipe;
            }

            int entitiesSize = entities.size();
            // middle is the centre slot, and entities run from right to left around x 140. Three
            // entities give middle 1 and x 155, 140, 125; two give 0.5 and x 147, 132.
            float middle = entitiesSize % 2 > 0 ? entitiesSize >> 1 : (entitiesSize >> 1) - 0.5f;

            for (int i = 0; i < entitiesSize; i++) {
                Entity entity = entities.get(i);
                RenderHelper.renderEntity(
                        entity,
                        stack,
                        (int) Math.floor(140f + (middle - i) * 15),
                        (int) Math.floor(18f + entity.m_142469_().f_82292_ * 19.5 / 2),
                        19.5,
                        20f,
                        -30f
                );
            }
        }
    }

    @Override
    public List<Component> getTooltip(IFireRecipe recipe, double mouseX, double mouseY) {
        ArrayList<Component> list = new ArrayList<>();

        if (recipe instanceof EntityFireRecipe entityRecipe) {
            List<EntityType<?>> entities = List.of(entityRecipe.getProduct().first);
            int entitiesSize = entities.size();
            float middle = entitiesSize % 2 > 0 ? entitiesSize >> 1 : (entitiesSize >> 1) - 0.5f;

            for (int i = 0; i < entitiesSize; i++) {
                int x1 = (int) Math.floor(140f + (middle - i) * 15);
                // Each entity's hover band runs 15 pixels right from its draw x. With one entity,
                // mouseX 140 to 154 and mouseY 26 to 56 name it.
                int x2 = (int) Math.floor(140f + (middle - i + 1) * 15);

                if (mouseX >= x1 && mouseX < x2 && mouseY >= 26 && mouseY <= 56) {
                    list.add(entities.get(i).m_20676_());
                }
            }
        }

        return list;
    }
}

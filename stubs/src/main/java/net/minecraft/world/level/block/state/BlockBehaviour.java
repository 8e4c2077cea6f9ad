package net.minecraft.world.level.block.state;
// Stand-in for Minecraft (stubs/): the base of blocks, holding the block's Properties (material, light); the other
// property setters keep nothing.

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties getProperties() {
        return properties;
    }

    public static class Properties {
        Material material;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean isAir;

        /**
         * The colour is dropped here; in Minecraft it becomes the map colour of every state of the
         * block.
         */
        private Properties(Material material, MaterialColor color) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) {
            return new Properties(material, material.getColor());
        }

        public static Properties m_60944_(Material material, MaterialColor color) {
            return new Properties(material, color);
        }

        public Properties m_60910_() {
            return this;
        }

        public Properties m_60966_() {
            return m_60913_(0.0F, 0.0F);
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            return this;
        }

        public Properties m_60977_() {
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60999_() {
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Material getMaterial() {
            return material;
        }

        public int getLightEmission(BlockState state) {
            return lightEmission.applyAsInt(state);
        }
    }
}

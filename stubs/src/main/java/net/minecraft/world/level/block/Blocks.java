package net.minecraft.world.level.block;
// Stand-in for Minecraft (stubs/): the vanilla blocks a run needs (air, stone), registered under minecraft: ids.

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_60939_(Material.AIR).m_60910_().air()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.STONE).m_60999_().m_60913_(1.5F, 6.0F)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}

package snownee.jade.api;
// Stand-in for Jade (stubs/): where plug-ins add tooltip providers for blocks.

import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);
}

package snownee.jade.api;
// Stand-in for Jade (stubs/): adds to the tooltip of a block.

import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider extends IToggleableProvider {
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);
}

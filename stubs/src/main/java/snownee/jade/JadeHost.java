package snownee.jade;
// Stand-in for Jade (stubs/): a small recording Jade: loads plug-ins, keeps block providers, builds a block's tooltip as text lines.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.impl.Tooltip;

public class JadeHost implements IWailaCommonRegistration, IWailaClientRegistration, IPluginConfig {
    private record Accessor(Level level, BlockPos pos, Player player, BlockState state) implements BlockAccessor {
        @Override
        public BlockPos getPosition() {
            return pos;
        }
    }

    private final List<IWailaPlugin> plugins = new ArrayList<>();
    private final Map<Class<? extends Block>, List<IBlockComponentProvider>> blockProviders = new LinkedHashMap<>();

    public void loadClass(Class<? extends IWailaPlugin> pluginClass) {
        // Only the annotation's presence is checked; Jade also skips a plug-in whose named mod is
        // not loaded.
        if (!pluginClass.isAnnotationPresent(WailaPlugin.class)) {
            throw new IllegalArgumentException(pluginClass.getName() + " has no @WailaPlugin");
        }

        try {
            load(pluginClass.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct " + pluginClass.getName(), e);
        }
    }

    public void load(IWailaPlugin plugin) {
        plugins.add(plugin);
        plugin.register(this);
        plugin.registerClient(this);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockProviders.computeIfAbsent(blockClass, c -> new ArrayList<>()).add(provider);
    }

    public List<IBlockComponentProvider> providersFor(Block block) {
        List<IBlockComponentProvider> list = new ArrayList<>();

        for (Map.Entry<Class<? extends Block>, List<IBlockComponentProvider>> entry : blockProviders.entrySet()) {
            if (entry.getKey().isInstance(block)) {
                list.addAll(entry.getValue());
            }
        }

        return list;
    }

    public List<String> tooltip(Level level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        Accessor accessor = new Accessor(level, pos, player, state);
        ITooltip tooltip = new Tooltip();

        // Providers run in registration order, none sorted by priority or switched off by config
        // as in Jade.
        for (IBlockComponentProvider provider : providersFor(state.m_60734_())) {
            provider.appendTooltip(tooltip, accessor, this);
        }

        return tooltip.lines();
    }
}

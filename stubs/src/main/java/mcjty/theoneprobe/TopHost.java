package mcjty.theoneprobe;
// Stand-in for The One Probe (stubs/): a small recording probe: takes the mods' providers and probes a block into text lines.

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.ProbeInfo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.InterModComms;

public class TopHost implements ITheOneProbe {
    private final List<IProbeInfoProvider> providers = new ArrayList<>();

    @Override
    public void registerProvider(IProbeInfoProvider provider) {
        for (IProbeInfoProvider known : providers) {
            if (known.getID().equals(provider.getID())) {
                throw new IllegalStateException("A probe info provider with this id is already registered: " + provider.getID());
            }
        }

        providers.add(provider);
    }

    public void accept(Function<ITheOneProbe, ?> function) {
        function.apply(this);
    }

    public int processIMC() {
        List<InterModComms.IMCMessage> messages = InterModComms.getMessages("theoneprobe", "getTheOneProbe"::equalsIgnoreCase).toList();

        for (InterModComms.IMCMessage message : messages) {
            Function<ITheOneProbe, ?> function = message.<Function<ITheOneProbe, ?>>messageSupplier().get();
            accept(function);
        }

        return messages.size();
    }

    public List<IProbeInfoProvider> getProviders() {
        return Collections.unmodifiableList(providers);
    }

    public List<String> probe(ProbeMode mode, Player player, Level level, BlockPos pos) {
        ProbeInfo info = new ProbeInfo();
        BlockState state = level.m_8055_(pos);
        IProbeHitData data = () -> pos;

        for (IProbeInfoProvider provider : providers) {
            provider.addProbeInfo(mode, info, player, level, state, data);
        }

        return info.getLines();
    }
}

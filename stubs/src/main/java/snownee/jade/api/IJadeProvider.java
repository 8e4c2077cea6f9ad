package snownee.jade.api;
// Stand-in for Jade (stubs/): a provider with an id.

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
}

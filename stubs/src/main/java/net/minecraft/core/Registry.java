package net.minecraft.core;
// Stand-in for Minecraft (stubs/): the registry type; only used as a type parameter of registry keys
// (entries live in Forge's IForgeRegistry here).

public interface Registry<T> {
}

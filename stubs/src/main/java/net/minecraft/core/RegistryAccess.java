package net.minecraft.core;
// Stand-in for Minecraft (stubs/): the registry access handed to recipes; carries nothing here.

public interface RegistryAccess {
}

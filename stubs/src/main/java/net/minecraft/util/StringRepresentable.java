package net.minecraft.util;
// Stand-in for Minecraft (stubs/): a value with a lower-case name, used by block state properties.

public interface StringRepresentable {
}

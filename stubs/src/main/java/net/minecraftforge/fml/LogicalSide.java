package net.minecraftforge.fml;
// Stand-in for Forge (stubs/): which logical side code runs on.

public enum LogicalSide {
    CLIENT,
    SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}

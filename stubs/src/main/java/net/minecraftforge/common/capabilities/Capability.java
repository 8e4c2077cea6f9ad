package net.minecraftforge.common.capabilities;
// Stand-in for Forge (stubs/): a capability key, named by its interface's internal name; one instance per interface.

public class Capability<T> {
    private final String name;

    public Capability(Class<T> type) {
        this.name = type.getName().replace('.', '/');
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}

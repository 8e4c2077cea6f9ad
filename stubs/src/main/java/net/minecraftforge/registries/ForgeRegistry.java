package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): a registry backed by a LinkedHashMap (registration order) and a reverse
// identity map. A name or an object can be registered once only.

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * No integer ids, aliases or tags are kept, unlike Forge's registry.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
        this.registryKey = ResourceKey.m_135788_(name);
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registryKey.m_135782_();
    }

    /**
     * Forge also throws when an object is added after its registry is locked; this stub accepts a
     * registration at any time.
     */
    @Override
    public void register(ResourceLocation key, V value) {
        if (key == null || value == null) {
            throw new IllegalArgumentException("Can't use a null name or value in registry " + getRegistryName() + ": " + key);
        }
        if (byName.containsKey(key)) {
            throw new IllegalStateException("The name " + key + " has been registered twice in " + getRegistryName());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("The object " + value + " has been registered twice in " + getRegistryName()
                    + ", using the names " + byValue.get(value) + " and " + key);
        }
        byName.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return byValue.containsKey(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = byName.get(key);
        return value == null && defaultKey != null ? byName.get(defaultKey) : value;
    }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation key = byValue.get(value);
        return key == null ? defaultKey : key;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byName.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + ", " + byName.size() + " entries]";
    }
}

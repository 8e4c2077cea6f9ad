package net.minecraft.world.level.storage;
// Stand-in for Minecraft (stubs/): a level's saved data by name. save() gives one tag holding every entry's save
// output under its name; a storage built from that tag loads each entry when it is first asked for.

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final CompoundTag saved;

    public DimensionDataStorage() {
        this(new CompoundTag());
    }

    public DimensionDataStorage(CompoundTag saved) {
        this.saved = saved.m_6426_();
    }

    public static DimensionDataStorage load(CompoundTag saved) {
        return new DimensionDataStorage(saved);
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        T data = get(load, name);

        if (data != null) {
            return data;
        }

        data = create.get();
        set(name, data);
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(Function<CompoundTag, T> load, String name) {
        SavedData data = cache.get(name);

        if (data == null && saved.m_128425_(name, 10)) {
            data = load.apply(saved.m_128469_(name));
            cache.put(name, data);
        }

        return (T) data;
    }

    public void set(String name, SavedData data) {
        cache.put(name, data);
    }

    public CompoundTag save() {
        CompoundTag tag = saved.m_6426_();

        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            tag.m_128365_(entry.getKey(), entry.getValue().m_7176_(new CompoundTag()));
        }

        return tag;
    }
}

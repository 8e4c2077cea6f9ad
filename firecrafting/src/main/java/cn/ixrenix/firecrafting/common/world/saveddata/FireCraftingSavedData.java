/*
 * Keeps each server world's fire-crafting manager as saved data, next to a per-world map of
 * actuators that is never saved. getInstance asks the world's data storage for the "firecrafting"
 * entry, which is loaded through load or made fresh through create. Saving writes the manager's
 * serializer id beside the manager's own tag, and load looks that id up in the serializer registry
 * to rebuild the same kind of manager. Actuators live only in the static map keyed by world:
 * getActuator makes one on first request and cleanDatum drops them all.
 */
package cn.ixrenix.firecrafting.common.world.saveddata;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.common.serializer.IFireCraftingManagerSerializer;
import cn.ixrenix.firecrafting.api.registries.FireCraftingRegistries;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.crafting.ManagerActuator;
import cn.ixrenix.firecrafting.common.crafting.craftingmanager.CatalystCraftingManager;
import cn.ixrenix.firecrafting.common.crafting.craftingmanager.FireCraftingManager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

/**
 * 一个世界的火焰合成数据：它的管理器，用管理器注册的序列化器保存
 */
public class FireCraftingSavedData extends SavedData {
    /**
     * Key under which the world's data storage keeps this entry; vanilla saved data also uses it
     * as the file name.
     */
    private static final String NAME = "firecrafting";
    //每个世界一个执行器，服务器停止时清空
    private static final Map<ServerLevel, ManagerActuator> ACTUATORS = new HashMap<>();
    /**
     * Fixed for the life of this data object; getManager hands out this same instance every time.
     */
    private final IFireCraftingManager manager;

    public FireCraftingSavedData(IFireCraftingManager manager) {
        this.manager = manager;
    }

    /**
     * The manager kind is chosen by Config.CATALYST when the data is first made, and kept after.
     */
    private static FireCraftingSavedData create() {
        return new FireCraftingSavedData(Config.CATALYST.get() ? new CatalystCraftingManager() : new FireCraftingManager());
    }

    public static FireCraftingSavedData load(CompoundTag nbt) {
        // The "serializer" id written by m_7176_ picks the registry entry that must rebuild the
        // manager.
        IFireCraftingManagerSerializer<?> serializer = FireCraftingRegistries.FIRE_CRAFTING_MANAGER_SERIALIZER.getValue(new ResourceLocation(nbt.m_128461_("serializer")));

        // A manager whose serializer is gone starts afresh.
        if (serializer == null) {
            return create();
        }

        // The "manager" tag is passed through unchanged, so its layout is whatever that
        // serializer's toNBT wrote.
        return new FireCraftingSavedData(serializer.fromNBT(nbt.m_128423_("manager")));
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public CompoundTag m_7176_(@NotNull CompoundTag nbt) {
        // Unchecked cast: it relies on getSerialize returning a serializer for this manager's own
        // type.
        IFireCraftingManagerSerializer<IFireCraftingManager> serializer = (IFireCraftingManagerSerializer<IFireCraftingManager>) manager.getSerialize();
        nbt.m_128359_("serializer", serializer.getRegistryName().toString());
        nbt.m_128365_("manager", serializer.toNBT(manager));
        return nbt;
    }

    public static FireCraftingSavedData getInstance(ServerLevel world) {
        // The storage returns the entry it already holds for this world, otherwise reads it with
        // load, otherwise makes it with create.
        return world.m_8895_().m_164861_(FireCraftingSavedData::load, FireCraftingSavedData::create, NAME);
    }

    public IFireCraftingManager getManager() {
        return manager;
    }

    public static ManagerActuator getActuator(ServerLevel world) {
        // Keyed by the ServerLevel object itself, so each world keeps one actuator until the map
        // is cleared.
        return ACTUATORS.computeIfAbsent(world, w -> new ManagerActuator());
    }

    public static void cleanDatum() {
        // After this, the next getActuator for any world builds a new actuator.
        ACTUATORS.clear();
    }
}

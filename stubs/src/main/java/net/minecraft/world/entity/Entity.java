package net.minecraft.world.entity;
// Stand-in for Minecraft (stubs/): a thing in a level with a position, a box from its type's size, tags and a removed
// flag. No physics: it stays where it is put.

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    public boolean f_146810_;
    private final Set<String> tags = new HashSet<>();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private boolean noGravity;
    private int remainingFireTicks = -1;
    private Component customName;
    private boolean shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_183503_() {
        return f_19853_;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    /**
     * The game refuses a new tag once 1024 are held; this stub has no cap.
     */
    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public void tick() {
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public double getX() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos m_142538_() {
        return BlockPos.containing(x, y, z);
    }

    /**
     * The game also looks one block lower when this spot is air above a fence, wall or fence gate;
     * this stub does not.
     */
    public BlockPos m_20097_() {
        return BlockPos.containing(x, y - 0.2, z);
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return switch ((int) Math.floor(yRot / 90.0 + 0.5) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    public float m_20205_() {
        return type.getWidth();
    }

    public float m_20206_() {
        return type.getHeight();
    }

    public AABB m_142469_() {
        double half = m_20205_() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }

    /**
     * Empty here, so motion is dropped, while the game stores it as the entity's velocity.
     */
    public void m_20334_(double x, double y, double z) {
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public boolean fireImmune() {
        return false;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean isAlive() {
        return !f_146810_;
    }

    public void remove() {
        f_146810_ = true;
    }

    public void discard() {
        if (f_19853_ == null || !f_19853_.removeEntity(this)) {
            remove();
        }
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    public Component m_7755_() {
        return customName != null ? customName : type.m_20676_();
    }

    /**
     * Unlike the game, this reads no position, rotation or id, keeps the tags already held and
     * takes "CustomName" as plain text rather than JSON.
     */
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128425_("Motion", 9)) {
            ListTag motion = tag.m_128437_("Motion", 6);
            m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        }

        if (tag.m_128441_("NoGravity")) {
            m_20242_(tag.m_128471_("NoGravity"));
        }

        if (tag.m_128441_("Fire")) {
            m_7311_(tag.m_128451_("Fire"));
        }

        if (tag.m_128425_("CustomName", 8)) {
            setCustomName(Component.m_237113_(tag.m_128461_("CustomName")));
        }

        if (tag.m_128425_("Tags", 9)) {
            ListTag list = tag.m_128437_("Tags", 8);

            for (Tag entry : list) {
                tags.add(entry.m_7916_());
            }
        }

        readAdditionalSaveData(tag);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + EntityType.m_20613_(type) + " " + x + ", " + y + ", " + z + (f_146810_ ? ", removed" : "") + "]";
    }
}

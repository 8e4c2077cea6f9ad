package net.minecraft.world.entity.item;
// Stand-in for Minecraft (stubs/): an item stack lying in the world; damage (fire) wears its 5 health down and then
// removes it.

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int health = 5;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public void tick() {
        if (item.m_41619_()) {
            discard();
            return;
        }

        // Only the age counter runs here. Minecraft's item entity also moves, merges with nearby
        // stacks and despawns when it reaches its lifespan.
        age++;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.m_5776_() || f_146810_) {
            return false;
        }

        health = (int) (health - amount);

        if (health <= 0) {
            discard();
        }

        return true;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128425_("Item", 10)) {
            setItem(ItemStack.m_41712_(tag.m_128469_("Item")));
        }

        // Health, pickup delay, owner and thrower are not read here, unlike Minecraft.
        if (tag.m_128441_("Age")) {
            age = tag.m_128451_("Age");
        }
    }

    @Override
    public String toString() {
        return "ItemEntity[" + item + " " + getX() + ", " + m_20186_() + ", " + getZ() + (f_146810_ ? ", removed" : "") + "]";
    }
}

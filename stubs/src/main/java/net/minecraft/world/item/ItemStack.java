package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): a count of one item with an optional NBT tag; saved as {id, Count, tag}.

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    private ItemStack(Item item, int count, CompoundTag tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }

        return new ItemStack(item, count, tag == null ? null : tag.m_6426_());
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    public boolean m_41656_(ItemStack other) {
        return !other.m_41619_() && is(other.m_41720_());
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        if (!a.is(b.m_41720_())) {
            return false;
        }

        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }

        return Objects.equals(a.tag, b.tag);
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            m_41751_(new CompoundTag());
        }

        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public int getMaxDamage() {
        return m_41720_().getMaxDamage();
    }

    /**
     * An "Unbreakable" tag does not make the stack undamageable here, unlike Minecraft.
     */
    public boolean isDamageableItem() {
        return !m_41619_() && getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void setDamageValue(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    /**
     * Takes no random source here, so the Unbreaking enchantment never skips damage, and no
     * durability trigger fires, unlike Minecraft.
     */
    public boolean hurt(int amount) {
        if (!isDamageableItem() || amount <= 0) {
            return false;
        }

        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        return damage >= getMaxDamage();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.f_19853_.m_5776_() || (entity instanceof Player player && player.isCreative())) {
            return;
        }

        // No broken-item stat is awarded here, unlike Minecraft.
        if (hurt(amount)) {
            onBroken.accept(entity);
            m_41774_(1);
            setDamageValue(0);
        }
    }

    public Component m_41786_() {
        return m_41720_().getName(this);
    }

    public CompoundTag save(CompoundTag compound) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
        compound.m_128359_("id", key == null ? "minecraft:air" : key.toString());
        compound.m_128344_("Count", (byte) m_41613_());

        if (tag != null) {
            compound.m_128365_("tag", tag.m_6426_());
        }

        return compound;
    }

    public CompoundTag serializeNBT() {
        return save(new CompoundTag());
    }

    public static ItemStack m_41712_(CompoundTag compound) {
        if (!compound.m_128441_("id")) {
            return f_41583_;
        }

        ResourceLocation id = ResourceLocation.m_135820_(compound.m_128461_("id"));
        Item item = id == null || !ForgeRegistries.ITEMS.containsKey(id) ? null : ForgeRegistries.ITEMS.getValue(id);

        if (item == null || item == Items.AIR) {
            return f_41583_;
        }

        CompoundTag itemTag = compound.m_128425_("tag", 10) ? compound.m_128469_("tag").m_6426_() : null;
        return new ItemStack(item, compound.m_128451_("Count"), itemTag);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}

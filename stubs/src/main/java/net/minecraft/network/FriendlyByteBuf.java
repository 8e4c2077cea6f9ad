package net.minecraft.network;
// Stand-in for Minecraft (stubs/): a packet buffer wrapping a Netty ByteBuf, with the game's var-ints,
// strings, ids, positions, NBT (in a small type-id + payload form of its own) and item stacks
// (registry id + count + tag).

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Wraps the buffer rather than being one: unlike the game's FriendlyByteBuf, which extends
 * ByteBuf, only the methods shown here reach the source.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public FriendlyByteBuf m_130070_(String text) {
        return writeUtf(text, 32767);
    }

    public FriendlyByteBuf writeUtf(String text, int maxLength) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) {
            throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
        }
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        return readUtf(32767);
    }

    public String readUtf(int maxLength) {
        int length = m_130242_();
        if (length > maxLength * 3 || length < 0) {
            throw new RuntimeException("The received encoded string buffer length is not allowed (" + length + ")");
        }
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new RuntimeException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(readUtf(32767));
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() {
        return BlockPos.m_122022_(source.readLong());
    }

    /**
     * The bytes differ from the game's NBT stream, which gives the root an empty name, writes
     * fixed-width lengths and uses modified UTF-8 strings, so neither side reads the other's
     * output.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) {
            source.writeByte(Tag.TAG_END);
        } else {
            source.writeByte(Tag.TAG_COMPOUND);
            writeTagPayload(tag);
        }
        return this;
    }

    /**
     * Reads with no limit on total size or nesting depth, unlike the game, which rejects overly
     * large or deeply nested tags.
     */
    public CompoundTag m_130260_() {
        byte type = source.readByte();
        if (type == Tag.TAG_END) {
            return null;
        } else if (type != Tag.TAG_COMPOUND) {
            throw new RuntimeException("Root tag must be a compound tag, was type " + type);
        }
        return (CompoundTag) readTagPayload(type);
    }

    private void writeTagPayload(Tag tag) {
        switch (tag.m_7060_()) {
            case Tag.TAG_BYTE -> source.writeByte(((ByteTag) tag).m_7063_());
            case Tag.TAG_INT -> source.writeInt(((IntTag) tag).m_7047_());
            case Tag.TAG_LONG -> source.writeLong(((LongTag) tag).m_7046_());
            case Tag.TAG_DOUBLE -> source.writeDouble(((DoubleTag) tag).m_7061_());
            case Tag.TAG_STRING -> m_130070_(tag.m_7916_());
            case Tag.TAG_INT_ARRAY -> {
                int[] ints = ((IntArrayTag) tag).m_128648_();
                m_130130_(ints.length);
                for (int i : ints) {
                    source.writeInt(i);
                }
            }
            case Tag.TAG_LIST -> {
                ListTag list = (ListTag) tag;
                source.writeByte(list.m_7264_());
                m_130130_(list.size());
                for (Tag element : list) {
                    writeTagPayload(element);
                }
            }
            case Tag.TAG_COMPOUND -> {
                for (Map.Entry<String, Tag> entry : ((CompoundTag) tag).entries().entrySet()) {
                    source.writeByte(entry.getValue().m_7060_());
                    m_130070_(entry.getKey());
                    writeTagPayload(entry.getValue());
                }
                source.writeByte(Tag.TAG_END);
            }
            // Short, float, byte-array and long-array tags, which the game writes, end here with
            // an exception.
            default -> throw new IllegalArgumentException("Unsupported tag type " + tag.m_7060_());
        }
    }

    private Tag readTagPayload(byte type) {
        switch (type) {
            case Tag.TAG_BYTE:
                return ByteTag.valueOf(source.readByte());
            case Tag.TAG_INT:
                return IntTag.valueOf(source.readInt());
            case Tag.TAG_LONG:
                return LongTag.valueOf(source.readLong());
            case Tag.TAG_DOUBLE:
                return DoubleTag.valueOf(source.readDouble());
            case Tag.TAG_STRING:
                return StringTag.valueOf(m_130277_());
            case Tag.TAG_INT_ARRAY: {
                int[] ints = new int[m_130242_()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = source.readInt();
                }
                return new IntArrayTag(ints);
            }
            case Tag.TAG_LIST: {
                byte elementType = source.readByte();
                int size = m_130242_();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(readTagPayload(elementType));
                }
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag compound = new CompoundTag();
                byte entryType;
                while ((entryType = source.readByte()) != Tag.TAG_END) {
                    String key = m_130277_();
                    compound.m_128365_(key, readTagPayload(entryType));
                }
                return compound;
            }
            default:
                throw new IllegalArgumentException("Unsupported tag type " + type);
        }
    }

    /**
     * limitedTag is ignored and the item goes out as its registry name; the game writes a numeric
     * id and, with limitedTag, the item's share tag.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        if (stack.m_41619_()) {
            source.writeBoolean(false);
        } else {
            source.writeBoolean(true);
            m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            source.writeByte(stack.m_41613_());
            m_130079_(stack.getTag());
        }
        return this;
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return writeItemStack(stack, true);
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        int count = source.readByte();
        ItemStack stack = new ItemStack(item, count);
        stack.m_41751_(m_130260_());
        return stack;
    }

    public ByteBuf writeBoolean(boolean value) {
        return source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public ByteBuf writeInt(int value) {
        return source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }
}

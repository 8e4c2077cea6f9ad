package net.minecraft.network.chat.contents;
// Stand-in for Minecraft (stubs/): a translation key with arguments. Nothing is translated here: the
// visible text is the key, followed by the arguments in brackets when there are any ("key[a, b]").

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

import java.util.Arrays;
import java.util.StringJoiner;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public Object[] m_237523_() {
        return args;
    }

    @Override
    public String getText() {
        if (args.length == 0) {
            return key;
        }
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (Object arg : args) {
            joiner.add(arg instanceof Component component ? component.getString() : String.valueOf(arg));
        }
        return key + joiner;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents other && key.equals(other.key) && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}

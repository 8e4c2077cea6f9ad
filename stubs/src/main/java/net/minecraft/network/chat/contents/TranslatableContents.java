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
    // Like the game, the text is worked out once and kept, so arguments changed afterwards do not show.
    private String decomposed;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getText() {
        if (decomposed == null) {
            StringJoiner joiner = new StringJoiner(", ", "[", "]");
            for (Object arg : args) {
                joiner.add(arg instanceof Component component ? component.getString() : String.valueOf(arg));
            }
            decomposed = args.length == 0 ? key : key + joiner;
        }
        return decomposed;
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

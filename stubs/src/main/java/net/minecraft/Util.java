package net.minecraft;
// Stand-in for Minecraft (stubs/): small helpers.

import java.util.function.Consumer;

public class Util {
    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T make(T object, Consumer<? super T> initializer) {
        return m_137469_(object, initializer);
    }
}

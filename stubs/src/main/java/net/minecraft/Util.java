package net.minecraft;
// Stand-in for Minecraft (stubs/): small helpers.

import java.util.function.Consumer;

public class Util {
    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

}

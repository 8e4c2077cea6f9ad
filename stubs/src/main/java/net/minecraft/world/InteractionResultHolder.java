package net.minecraft.world;
// Stand-in for Minecraft (stubs/): an InteractionResult together with the object it concerns (the used stack).

public class InteractionResultHolder<T> {
    /**
     * Both arguments are dropped here, unlike Minecraft, which keeps the result and the object.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}

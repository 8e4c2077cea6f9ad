package net.minecraft.world.level.gameevent;
// Stand-in for Minecraft (stubs/): a named game event (vibrations); levels only record them here.

public class GameEvent {
    public static final GameEvent f_157797_ = new GameEvent("block_place", 16);

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Game Event{ " + name + " , " + notificationRadius + "}";
    }
}

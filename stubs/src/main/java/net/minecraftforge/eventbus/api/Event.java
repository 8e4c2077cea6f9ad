package net.minecraftforge.eventbus.api;
// Stand-in for Forge (stubs/): base of every event posted on a bus; cancel flag.

public class Event {
    /**
     * There is no setCanceled here, so unlike in Forge no event is ever canceled.
     */
    private boolean canceled;

    public Event() {
    }

    public boolean isCanceled() {
        return canceled;
    }
}

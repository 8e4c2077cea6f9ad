package net.minecraftforge.eventbus.api;
// Stand-in for Forge (stubs/): base of every event posted on a bus; cancel flag and result.

public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event() {
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Result getResult() {
        return result;
    }

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }
}

package net.minecraftforge.fml.event.lifecycle;
// Stand-in for Forge (stubs/): a loading-stage event whose queued work runs at once here (one thread).

import java.util.concurrent.CompletableFuture;

public abstract class ParallelDispatchEvent extends ModLifecycleEvent {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Runs the work at once on the caller's thread, where Forge queues it for the main thread.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}

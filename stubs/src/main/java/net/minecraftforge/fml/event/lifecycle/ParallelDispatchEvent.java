// Stand-in for the host (Forge): ParallelDispatchEvent, the setup events that take enqueued work.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    /** Queues work to run on the main thread once the event has been dispatched. */
    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(runnable);
        futures.add(future);
        return future;
    }

    /** Runs the queued work in order; the host calls this after dispatching the event. */
    public void runEnqueuedWork() {
        for (int i = 0; i < work.size(); i++) {
            try {
                work.get(i).run();
                futures.get(i).complete(null);
            } catch (RuntimeException e) {
                futures.get(i).completeExceptionally(e);
                throw e;
            }
        }
        work.clear();
        futures.clear();
    }
}

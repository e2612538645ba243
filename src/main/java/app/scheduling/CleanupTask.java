/*
 * Runs inside a SynchronizationGuard critical section to record success for a batch of events and
 * then store, for one transport context, the next call time as the clock's current time plus a
 * fixed delay.
 */
package app.scheduling;

import persistence.EventStore;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

public final class CleanupTask implements SynchronizationGuard.CriticalSection {
    public final DialogClickHandler scheduler;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long delay;

    public CleanupTask(
            DialogClickHandler scheduler, Iterable events, TransportContext transportContext, long delay) {
        this.scheduler = scheduler;
        this.events = events;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        DialogClickHandler p = scheduler;
        Iterable events = this.events;
        EventStore store = p.eventStore;
        store.recordSuccess(events);
        // Example: a clock reading of 10000 and a delay of 60000 record 70000 as the next call
        // time.
        p.eventStore.recordNextCallTime(p.clock.getTime() + delay, transportContext);
        return null;
    }
}

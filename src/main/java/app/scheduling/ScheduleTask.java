/*
 * Critical section that records, for one transport context, the next call time as the scheduler
 * clock's current time plus a fixed delay, without touching any events.
 */
package app.scheduling;

import synchronization.SynchronizationGuard;
import transport.TransportContext;

public final class ScheduleTask implements SynchronizationGuard.CriticalSection {
    public final DialogClickHandler scheduler;
    public final TransportContext transportContext;
    public final long delay;

    public ScheduleTask(DialogClickHandler scheduler, TransportContext transportContext, long delay) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        DialogClickHandler p = scheduler;
        TransportContext t = transportContext;
        long delay = this.delay;
        // Example: a clock time of 5000 and a delay of 30000 store 35000.
        p.eventStore.recordNextCallTime(p.clock.getTime() + delay, t);
        return null;
    }
}

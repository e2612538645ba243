/*
 * Critical section that asks the scheduler's work scheduler to schedule the given transport
 * context again with the attempt number raised by one.
 */
package app.scheduling;

import synchronization.SynchronizationGuard;
import transport.TransportContext;

public final class RetryCallback implements SynchronizationGuard.CriticalSection {
    public final DialogClickHandler scheduler;
    public final TransportContext transportContext;
    public final int attempt;

    public RetryCallback(
            DialogClickHandler scheduler, TransportContext transportContext, int attemptNumber) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attempt = attemptNumber;
    }

    @Override
    public final Object execute() {
        DialogClickHandler p = scheduler;
        TransportContext t = transportContext;
        int attemptNumber = attempt;
        // Example: a run that was attempt 2 schedules attempt 3; the count is not capped here.
        p.workScheduler.schedule(t, attemptNumber + 1);
        return null;
    }
}

/*
 * Runs one upload attempt for a transport context: it first runs an ItemActionHandler over the
 * event store inside the guard, then uploads if the device has a connected active network and
 * otherwise schedules the next attempt under the guard. A final callback runs on every path.
 */
package app.scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.collage.ui.ItemActionHandler;

import persistence.EventStore;
import synchronization.SynchronizationException;
import synchronization.SynchronizationGuard;
import transport.AutoTransportContext;
import transport.TransportContext;

public final class SchedulingTask implements Runnable {

    public final DialogClickHandler scheduler;

    public final TransportContext transportContext;

    public final int attempt;

    public final Runnable callback;

    public SchedulingTask(
            DialogClickHandler scheduler, AutoTransportContext transportContext, int attempt, Runnable callback) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
    DialogClickHandler scheduler = this.scheduler;
    TransportContext transportContext = this.transportContext;
    int attemptNumber = this.attempt;
    Runnable callback = this.callback;
    try {
      SynchronizationGuard guard = scheduler.guard;
      EventStore store = scheduler.eventStore;
      // This step runs before the network check, so it happens even when no upload follows.
      guard.runCriticalSection(new ItemActionHandler(store));
      ConnectivityManager cm = (ConnectivityManager) scheduler.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      if( netInfo == null || !netInfo.isConnected()) {
        scheduler.guard.runCriticalSection(new RetryCallback(scheduler, transportContext, attemptNumber));
      } else {
        scheduler.upload(transportContext, attemptNumber);
      }
    } catch (SynchronizationException guardException) {
      // When the guard cannot be entered, the retry is scheduled directly, outside any critical
      // section.
      scheduler.workScheduler.schedule(transportContext, attemptNumber + 1);
    } finally {
      // Runs whether the attempt uploaded, rescheduled or threw, so the caller is signalled in
      // every case.
      callback.run();
    }
  }
}

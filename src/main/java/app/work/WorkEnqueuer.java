/*
 * Wraps a single OneTimeWorkRequest in a continuation on the work manager and hands it to a
 * background thread, or logs a warning if that continuation is already enqueued.
 */
package app.work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Enqueues a single work request on the work manager, unless it is already enqueued.
 */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkEnqueuer {
    public void enqueue(OneTimeWorkRequest request) {
        List workRequests = Collections.singletonList(request);
        // This object must be a WorkManagerImpl; any other subclass fails here with
        // ClassCastException.
        workimpl.WorkManagerImpl workManager = (workimpl.WorkManagerImpl) this;
        if (!workRequests.isEmpty()) {
            workimpl.WorkContinuationImpl runnable = new workimpl.WorkContinuationImpl(workManager, workRequests);
            // An already-enqueued continuation is not run again; its ids are logged instead.
            if (!runnable.enqueued) {
                // The runnable goes to the task executor's background thread, so this method can
                // return before it has run.
                workutils.EnqueueRunnable runnable1 = new workutils.EnqueueRunnable(runnable);
                ((taskexecutor.WorkTaskExecutor) workManager.taskExecutor).executeOnBackgroundThread(runnable1);
            } else {
                Logger.getInstance().warning(workimpl.WorkContinuationImpl.TAG,
                        String.format("Already enqueued work ids (%s)", TextUtils.join(", ", runnable.ids)));
            }
        } else {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
    }
}

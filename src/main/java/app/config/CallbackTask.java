package app.config;

import scheduling.Scheduler;
import tasks.ScheduledAction;

public final class CallbackTask implements Runnable {
    public final int taskType;
    public final Object target;

    @Override
    public final void run() {
        if (this.taskType == 0) {
            AdsLoader.OnAdsLoadedListener listener = (AdsLoader.OnAdsLoadedListener) this.target;
            if (AdsLoader.cachedAds != null) {
                listener.onAdsLoaded();
            }
        } else {
            Scheduler scheduler = (Scheduler) this.target;
            scheduler.queue.enqueue(new ScheduledAction(1, scheduler));
        }
    }

    public CallbackTask(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }
}

package app.config;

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
        }
        // Other kinds drove a library's scheduler queue (merged here by R8); nothing builds them.
    }

    public CallbackTask(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }
}

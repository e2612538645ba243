package app.animation.dynamic;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import android.util.ArrayMap;

/**
 * Per-thread frame pulse shared by the active animations. Frames are delivered through the
 * Choreographer; a callback with a commit time is skipped until that time has passed.
 */
public final class AnimationHandler {
    // One handler per thread
    public static final ThreadLocal<AnimationHandler> sInstance = new ThreadLocal<AnimationHandler>();
    // Store timestamps for when each callback is commit to be called.
    // If the time is before the commit time, the callback will be delayed until then.
    public final ArrayMap<AnimationFrameCallback, Long> commitTimes =
            new ArrayMap<>();
    // The per-thread list of all active animations. Ended animations leave a null entry
    // that is removed after the next frame.
    public final ArrayList<AnimationFrameCallback> animationCallbacks =
            new ArrayList<>();
    // The animation handler used to host the provider instance.
    public final ProviderHost providerHost;
    // The last frame time that the animation has run/rendered for
    public long lastFrameTime = 0;
    // The flag that helps to clean up null callbacks live during iteration
    public boolean needsCleanup = false;
    // The provider of the frame callback.
    public ChoreographerFrameProvider provider;

    /**
     * The host wraps this handler so that frame providers can reach its lists.
     */
    public AnimationHandler() {
        this.providerHost = new ProviderHost(this);
    }

    public abstract static class FrameCallbackProvider {
        public final ProviderHost host;

        public FrameCallbackProvider(ProviderHost host) {
            this.host = host;
        }
    }

    public interface AnimationFrameCallback {
        /**
         * Run animation based on the frame time.
         *
         * @param frameTime The frame start time, in the {@link
         * android.os.SystemClock#uptimeMillis()} time base
         * @return true if the animation has finished, false otherwise.
         */
        boolean doAnimationFrame(long frameTime);
    }

    /**
     * In order to make the animation callbacks accessible to the frame callback provider, the
     * handler is wrapped into the host class, which is passed to the provider.
     */
    public final class ProviderHost {
        public final AnimationHandler handler;

        public ProviderHost(AnimationHandler handler) {
            this.handler = handler;
        }
    }

    public static final class ChoreographerFrameProvider extends FrameCallbackProvider {
        /**
         * getInstance binds to the calling thread's looper, so the provider must be created on a
         * thread that has one.
         */
        public final Choreographer choreographer = Choreographer.getInstance();
        /**
         * Each frame runs every live callback once, then compacts the null slots, then reposts
         * itself while any callback remains.
         */
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                final ProviderHost host = ChoreographerFrameProvider.this.host;
                final AnimationHandler handler = host.handler;
                // All callbacks in one frame get the same time, taken from uptimeMillis rather
                // than from frameTimeNanos.
                handler.lastFrameTime = SystemClock.uptimeMillis();
                final AnimationHandler frameHandler = handler;
                final long frameTime = frameHandler.lastFrameTime;
                long currentTime = SystemClock.uptimeMillis();
                // size() is read again on every pass, so callbacks appended during the frame also
                // run in this frame.
                for (int i = 0; i < frameHandler.animationCallbacks.size(); ++i) {
                    final AnimationFrameCallback callback = frameHandler.animationCallbacks.get(i);
                    if (callback == null) {
                        continue;
                    }

                    // A commit time equal to the current time still defers the callback. Once the
                    // time has passed, the entry is dropped and is not checked again.
                    Long commitTime = frameHandler.commitTimes.getOrDefault(callback, null);
                    boolean commit = true;
                    if (commitTime != null) {
                        if (commitTime >= currentTime) {
                            commit = false;
                        } else {
                            frameHandler.commitTimes.remove(callback);
                        }
                    }

                    if (commit) {
                        callback.doAnimationFrame(frameTime);
                    }
                }

                if (frameHandler.needsCleanup) {
                    // Clean up the animation list. Iterating from the end of the list
                    for (int i = frameHandler.animationCallbacks.size() - 1; i >= 0; --i) {
                        if (frameHandler.animationCallbacks.get(i) == null) {
                            frameHandler.animationCallbacks.remove(i);
                        }
                    }
                    frameHandler.needsCleanup = false;
                }

                // With no callbacks left, no frame is requested and the pulse stops.
                if (handler.animationCallbacks.size() > 0) {
                    // The provider is created on the first repost and then reused.
                    if (handler.provider == null) {
                        handler.provider = new ChoreographerFrameProvider(handler.providerHost);
                    }
                    ChoreographerFrameProvider provider = handler.provider;
                    provider.choreographer.postFrameCallback(provider.frameCallback);
                }
            }
        };

        public ChoreographerFrameProvider(ProviderHost host) {
            super(host);
        }
    }
}

package app.animation.dynamic;

import java.util.ArrayList;

/**
 * Base of a physics-driven animation of a float value. Each frame advances the spring, clamps
 * the value, writes it to the holder and notifies the listeners; an animation that comes to
 * rest is ended.
 */
public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements
        AnimationHandler.AnimationFrameCallback {
    // Internal state to hold a value/velocity pair.
    public static final class MotionState {
        public float value;
        public float velocity;
    }
    public float velocity = 0;
    /**
     * Float.MAX_VALUE is the "not set" sentinel here. pendingPosition uses the same sentinel when
     * no end position is pending.
     */
    public float value = Float.MAX_VALUE;

    public boolean mRunning = false;
    public boolean mStartValueIsSet = false;
    /**
     * The default bound is the most negative float, so clamping has no effect until minValue is
     * raised.
     */
    public float minValue = -Float.MAX_VALUE;
    public long lastFrameTime = 0;
    public final ArrayList<OnAnimationEndListener> mEndListeners = new ArrayList<>();
    public final ArrayList<OnValueChangeListener> mUpdateListeners = new ArrayList<>();

    // Target that receives the animated value.
    public final FloatValueHolderWrapper valueHolder;

    public float minVisibleChange;

    public DynamicAnimation(FloatValueHolder floatValueHolder) {
        valueHolder = new FloatValueHolderWrapper(floatValueHolder);
        minVisibleChange = 1.0F;
    }

    public interface OnAnimationEndListener {
        /**
         * Called when an animation ends.
         *
         * @param animation  the animation which has updated the property value
         * @param canceled   whether or not the animation is canceled
         * @param value      the final value set on the property or float
         * @param velocity   the final velocity at the end of the animation
         */
        void onAnimationEnd(DynamicAnimation animation, boolean canceled,
                            float value, float velocity);
    }

    public interface OnValueChangeListener {
        /**
         * Called whenever there is an updated value when an animation is running.
         *
         * @param value      the new value of the animating property or float
         */
        void onValueChanged(float value);
    }

    /**
     * The slot in the handler's list is set to null rather than removed, so a frame loop that is
     * iterating keeps valid indices. The handler compacts the list after the frame.
     */
    public final void endAnimation(boolean canceledFromNonUiThread) {
        mRunning = false;
        ThreadLocal<AnimationHandler> instance = AnimationHandler.sInstance;
        if (instance.get() == null) {
            instance.set(new AnimationHandler());
        }
        AnimationHandler handler = instance.get();
        handler.commitTimes.remove(this);
        int index = handler.animationCallbacks.indexOf(this);
        if (index >= 0) {
            handler.animationCallbacks.set(index, null);
            handler.needsCleanup = true;
        }
        // With lastFrameTime reset, the next run starts with a pass that only publishes the value.
        lastFrameTime = 0;
        mStartValueIsSet = false;

        // Loop from the beginning of the list without using an iterator because new callbacks
        // may be added to the list during iteration.
        for (int i = 0; i < mEndListeners.size(); i++) {
            if (mEndListeners.get(i) != null) {
                mEndListeners.get(i).onAnimationEnd(this, canceledFromNonUiThread, value,
                        velocity);
            }
        }
        // Null entries left behind during notification are dropped afterwards.
        removeNullEntries(mEndListeners);
    }

    /**
     * Returns true once the spring has settled, and by then the animation has already ended
     * itself.
     */
    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousFrameTime = lastFrameTime;
        // The first frame only records the time and publishes the value, so deltaT is never
        // measured from zero.
        if (previousFrameTime == 0) {
            lastFrameTime = frameTime;
            updateValue(value);
            return false;
        }
        long deltaT = frameTime - previousFrameTime;
        lastFrameTime = frameTime;

        // Only SpringAnimation is supported, because any other subclass fails this cast.
        SpringAnimation animation = (SpringAnimation) this;
        float pendingPosition = animation.pendingPosition;
        SpringForce spring = animation.spring;
        double lastValue;
        float lastVelocity;
        if (pendingPosition != Float.MAX_VALUE) {
            // Run half the frame against the old end position, then switch to the pending one.
            double finalPosition = spring.finalPosition;
            double currentValue = animation.value;
            double currentVelocity = animation.velocity;
            // A 16 ms frame runs 8 ms against the old end position and 8 ms against the new one.
            // Integer division drops the odd millisecond, so 17 ms also gives 8 + 8.
            deltaT /= 2L;
            MotionState halfState = spring.updateState(currentValue, currentVelocity, deltaT);
            spring = animation.spring;
            spring.finalPosition = animation.pendingPosition;
            animation.pendingPosition = Float.MAX_VALUE;
            lastValue = halfState.value;
            lastVelocity = halfState.velocity;
        } else {
            lastValue = animation.value;
            lastVelocity = animation.velocity;
        }
        // The spring returns its shared tempResult, so the values are copied out before any
        // further call.
        MotionState state = spring.updateState(lastValue, lastVelocity, deltaT);
        float newValue = animation.value = state.value;
        animation.velocity = state.velocity;
        animation.value = Math.max(newValue, animation.minValue);
        float clampedValue = animation.value = Math.min(animation.value, Float.MAX_VALUE);

        float currentSpeed = animation.velocity;
        SpringForce force = animation.spring;
        double absVelocity = Math.abs(currentSpeed);
        double velocityThreshold = force.velocityThreshold;
        boolean finished = true;
        // The spring settles only when both the speed and the distance to the end position are
        // under their thresholds. It then snaps exactly to the end position with zero velocity.
        if (absVelocity < velocityThreshold
                && Math.abs(clampedValue - (float) force.finalPosition) < force.displacementThreshold) {
            animation.value = (float) animation.spring.finalPosition;
            animation.velocity = 0.0F;
        } else {
            finished = false;
        }

        // Clamp the value to the allowed range.
        value = Math.min(value, Float.MAX_VALUE);
        value = Math.max(value, minValue);
        updateValue(value);
        if (finished) {
            endAnimation(false);
        }
        return finished;
    }

    /**
     * The holder is written first, so listeners see a value that is already applied.
     */
    public final void updateValue(float value) {
        valueHolder.holder.value = value;
        // Loop from the beginning of the list without using an iterator because new callbacks
        // may be added to the list during iteration.
        for (int i = 0; i < mUpdateListeners.size(); i++) {
            if (mUpdateListeners.get(i) != null) {
                mUpdateListeners.get(i).onValueChanged(this.value);
            }
        }
        removeNullEntries(mUpdateListeners);
    }

    /**
     * Walking backwards means a removal never shifts entries that are still unchecked.
     */
    private static <T> void removeNullEntries(ArrayList<T> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == null) {
                list.remove(i);
            }
        }
    }
}

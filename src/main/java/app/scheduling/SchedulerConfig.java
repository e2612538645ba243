package app.scheduling;

import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Set;

import events.Priority;
import time.Clock;

/**
 * Immutable configuration values used to compute scheduling delays per {@link Priority}.
 */
@AutoValue
public abstract class SchedulerConfig {

    public abstract Clock getClock();

    public abstract Map<Priority, ConfigValue> getValues();

    /**
     * Supported flags for setting job constraints.
     */
    public enum JobConstraint {
        NETWORK_UNMETERED,  DEVICE_IDLE,   DEVICE_CHARGING
    }

    /**
     * Represents a set of values that configure scheduling behavior.
     */
    @AutoValue
    public static abstract class ConfigValue {
        /**
         * The base (minimum) duration after which the job will be scheduled.
         */
        public abstract long getBaseDelay();

        /**
         * The maximum possible duration after which the job will be scheduled.
         */
        public abstract long getMaxDelay();

        /**
         * Job constraint flags.
         */
        public abstract Set<JobConstraint> getFlags();

        /**
         * Builder for {@link ConfigValue}.
         */
        @AutoValue.Builder
        public abstract static class Builder {}
    }


    /**
     * Computes the delay in milliseconds before the next attempt.
     * @param p The priority of the event.
     * @param timestamp The scheduled time.
     * @param numAttempt The number of the attempt.
     * @return A time in milliseconds.
     */
    public final long computeNextDelay(Priority p, long timestamp,
                                 int numAttempt) {
        // How far timestamp lies ahead of the clock. It is negative when timestamp is already
        // past.
        long now = timestamp - getClock().getTime();
        // p must have an entry in getValues(). A missing one gives null and a NullPointerException
        // on the next line.
        ConfigValue config = getValues().get(p);
        long delay = config.getBaseDelay();
        // A base delay below 2 is raised to 2 only for the log argument. The product below still
        // uses the raw delay.
        long value = (delay > 1) ? delay : 2;
        // For numAttempt 1 the log argument is 0, log gives -Infinity and the quotient is -0.0, so
        // the interval is 1 and the result is the base delay. Example with delay 1000 and attempt
        // 2: 9.21 / 7.60 ≈ 1.21, so 3 * 1000 * 1.21 ≈ 3635. With numAttempt below 1 the log gives
        // NaN, which casts to 0.
        double interval =
                Math.max(1, Math.log(10000) / Math.log(value * (numAttempt - 1)));
        double randomizedInterval =
                Math.pow(3, (numAttempt - 1)) * delay * interval;
        // The result is at least now and at most getMaxDelay(). When those bounds conflict, the
        // max delay wins.
        return Math.min(Math.max((long) randomizedInterval, now), config.getMaxDelay());
    }
}

/*
 * Holds the conditions a work request waits for: a network type, charging, battery, storage and
 * idle flags, two content trigger delays and a set of content URI triggers. Objects come from a
 * Builder, the no-argument constructor or a copy of another Constraints. equals and hashCode
 * compare every field, so two sets of constraints with equal values match. DEFAULT is the result
 * of an untouched Builder.
 */
package app.work;

import android.os.Build;

/**
 * Requirements that must hold before a piece of work runs.
 */
public final class Constraints {

    /**
     * Built once at class load from a fresh Builder: network not required, all flags false, delays
     * -1 and an empty trigger set.
     */
    public static final Constraints DEFAULT;
    static {
        Builder builder = new Builder();
        DEFAULT = new Constraints(builder);
    }

    public NetworkType requiredNetworkType;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public boolean requiresDeviceIdle;
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;
    public ContentUriTriggers contentUriTriggers;

    /**
     * Only the network type comes from the builder on every API level; the trigger set comes from
     * it only on API 24 (N) and later. Below that an empty set is used, and every boolean is
     * false.
     */
    public Constraints(Builder builder) {
        super();
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiredNetworkType = builder.requiredNetworkType;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.triggerContentUpdateDelay = -1;
        this.triggerMaxContentDelay = -1;
        this.contentUriTriggers = new ContentUriTriggers();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The builder's ContentUriTriggers object is shared rather than copied, so triggers
            // added to it later show up here.
            this.contentUriTriggers = builder.contentUriTriggers;
            this.triggerContentUpdateDelay = -1;
            this.triggerMaxContentDelay = -1;
        }
    }

    public Constraints() {
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.triggerContentUpdateDelay = -1;
        this.triggerMaxContentDelay = -1;
        this.contentUriTriggers = new ContentUriTriggers();
    }

    // Copies everything except the trigger delays, which start out at -1.
    public Constraints(Constraints other) {
        this.triggerContentUpdateDelay = -1;
        this.triggerMaxContentDelay = -1;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresCharging = other.requiresCharging;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        // Shares the other object's trigger set, so changes made through one show in both.
        this.contentUriTriggers = other.contentUriTriggers;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, not instanceof.
        if (o == null || getClass() != o.getClass()) return false;

        Constraints that = (Constraints) o;

        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false;
        if (requiresCharging != that.requiresCharging) return false;
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false;
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false;
        if (triggerContentUpdateDelay != that.triggerContentUpdateDelay) return false;
        if (triggerMaxContentDelay != that.triggerMaxContentDelay) return false;
        if (requiredNetworkType != that.requiredNetworkType) return false;
        // contentUriTriggers must be non-null here, as it must be in hashCode.
        return contentUriTriggers.equals(that.contentUriTriggers);

    }

    public int hashCode() {
        int result = requiredNetworkType.hashCode();
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Folds the 64-bit value into an int. For the usual -1, -1 XOR (-1 >>> 32) is
        // 0xFFFFFFFF00000000, which casts to 0.
        result = 31 * result + (int) (triggerContentUpdateDelay ^ (triggerContentUpdateDelay >>> 32));
        result = 31 * result + (int) (triggerMaxContentDelay ^ (triggerMaxContentDelay >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        return result;
    }

    public static final class Builder {
        public NetworkType requiredNetworkType;
        public ContentUriTriggers contentUriTriggers;

        public Builder() {
            this.requiredNetworkType = NetworkType.NOT_REQUIRED;
            // These defaults match the no-argument Constraints constructor.
            this.contentUriTriggers = new ContentUriTriggers();
        }

    }
}

/*
 * Holds a Clock and a per-Priority map of ConfigValue entries and exposes them through the
 * SchedulerConfig getters, with value-style equality and hashing over both fields.
 */
package app.scheduling;

import java.util.Map;

import events.Priority;
import time.Clock;

public final class AutoSchedulerConfig extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, ConfigValue> values;

  /**
   * Both arguments are checked for null before they are stored, so equals, hashCode and toString
   * can call methods on the fields without null checks.
   */
  public AutoSchedulerConfig(Clock clock, Map<Priority, ConfigValue> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public final Clock getClock() {
    return clock;
  }

  @Override
  public final Map<Priority, ConfigValue> getValues() {
    return values;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock
        + ", values=" + values
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SchedulerConfig is accepted and compared through its getters, so another implementation
    // with an equal clock and equal values counts as equal.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.getClock()))
          && (this.values.equals(that.getValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

}

/*
 * Timing and repeat settings for one animation step or action, read by TransitionRunner when it
 * configures each Animator. Controllers hand out clones of their defaults, so each step or action
 * can be changed without touching the shared defaults.
 */
package app.layoutanim;

import android.animation.TimeInterpolator;

public final class AnimationSettings implements Cloneable {
   public long duration;
   public long startDelay;
   public TimeInterpolator interpolator;
   public boolean enabled;
   public boolean exclusive;
   public boolean requiresLayout;
   public int repeatCount;
   public int repeatMode;

   public AnimationSettings() {
      // Defaults are 300 ms, no delay, the animator's own interpolator and no repeats; repeatMode
      // 1 is ValueAnimator.RESTART.
      this.duration = 300L;
      this.startDelay = 0L;
      this.interpolator = null;
      this.enabled = true;
      this.exclusive = false;
      this.requiresLayout = false;
      this.repeatCount = 0;
      this.repeatMode = 1;
   }

   public AnimationSettings(AnimationSettings other) {
      this.copyFrom(other);
   }

   @Override
   public final AnimationSettings clone() {
      try {
         AnimationSettings copy = (AnimationSettings) super.clone();
         return copy;
      } catch (CloneNotSupportedException exception) {
         return new AnimationSettings(this);
      }
   }

   public final void copyFrom(AnimationSettings other) {
      this.duration = other.duration;
      this.startDelay = other.startDelay;
      this.interpolator = other.interpolator;
      this.enabled = other.enabled;
      this.exclusive = other.exclusive;
      this.requiresLayout = other.requiresLayout;
      this.repeatMode = other.repeatMode;
      this.repeatCount = other.repeatCount;
   }
}

/*
 * Listener given to a step's last-ending animator when the next step is a DirectStep; DelayedStep
 * advances the chain, so this listener advances nothing.
 */
package app.layoutanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   public final TransitionRunner runner;

   public AnimationEndListener(TransitionRunner runner) {
      this.runner = runner;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      TransitionRunner runner = this.runner;
      runner.getClass();
   }
}

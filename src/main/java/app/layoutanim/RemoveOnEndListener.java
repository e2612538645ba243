/*
 * Attached to each animator that runAnimators creates. When that animator ends, this listener
 * drops it from runner.animators, so the list keeps only animators that have not finished.
 */
package app.layoutanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RemoveOnEndListener extends AnimatorListenerAdapter {
   public final TransitionRunner runner;
   public final Animator animator;

   public RemoveOnEndListener(TransitionRunner runner, Animator animator) {
      this.runner = runner;
      this.animator = animator;
   }

   @Override
   public final void onAnimationEnd(Animator finished) {
      super.onAnimationEnd(finished);
      runner.animators.remove(animator);
   }
}

/*
 * Attached to the animator that ends last in a step when the runner is not reversing and the next
 * step is not a DirectStep. On end it clears runningAnimator, ends the finished step and runs step
 * stepIndex + 1 toward a clone of currentBounds, keeping startBounds; this is the DelayedStep
 * path, triggered by the animator instead of a timer.
 */
package app.layoutanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import rules.LayoutBounds;
import steps.AnimationStep;

public final class StepEndListener extends AnimatorListenerAdapter {
   public final TransitionRunner runner;
   public final AnimationStep step;
   public final TransitionController controller;
   public final View view;
   public final LayoutBounds bounds;
   public final int stepIndex;

   public StepEndListener(TransitionRunner runner, AnimationStep step, TransitionController controller, View view, LayoutBounds bounds, int stepIndex) {
      this.runner = runner;
      this.step = step;
      this.controller = controller;
      this.view = view;
      this.bounds = bounds;
      this.stepIndex = stepIndex;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      runner.runningAnimator = null;
      step.end(controller);
      TransitionRunner runner = this.runner;
      runner.runStep(view, bounds, runner.currentBounds.clone(), controller, stepIndex + 1);
   }
}

/*
 * Posted with View.postDelayed for runner.endTime ms when the step after this one is a DirectStep.
 * When run, it clears runningAnimator, ends the finished step and runs step stepIndex + 1 toward a
 * clone of currentBounds, so the DirectStep starts on a timer instead of on an animator end.
 */
package app.layoutanim;

import android.view.View;

import rules.LayoutBounds;
import steps.AnimationStep;

public final class DelayedStep implements Runnable {
   public final TransitionRunner runner;
   public final AnimationStep step;
   public final TransitionController controller;
   public final View view;
   public final LayoutBounds bounds;
   public final int stepIndex;

   public DelayedStep(TransitionRunner runner, AnimationStep step, TransitionController controller, View view, LayoutBounds bounds, int stepIndex) {
      this.runner = runner;
      this.step = step;
      this.controller = controller;
      this.view = view;
      this.bounds = bounds;
      this.stepIndex = stepIndex;
   }

   @Override
   public final void run() {
      this.runner.runningAnimator = null;
      this.step.end(this.controller);
      TransitionRunner runner = this.runner;
      runner.runStep(this.view, this.bounds, runner.currentBounds.clone(), this.controller, this.stepIndex + 1);
   }
}

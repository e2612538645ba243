/*
 * Plays a controller's steps in sequence on a view, keeping all progress in fields shared with the
 * listener and Runnable classes. beginTransition resets the pass, records the controller in
 * activeControllers, wraps the view's layout params around the target bounds and calls runStep at
 * index 0. runStep runs one step, back to front under reverseOrder, and reaches index + 1
 * directly, from a posted Runnable or from an animator end; past the last step it repeats or
 * finishes. runAnimators starts a step's actions and keeps the animator ending last, which gates
 * the next step.
 */
package app.layoutanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import layout.AnimatedLayout;
import layout.AnimatedLayoutParams;
import listener.TransitionListener;
import rules.LayoutBounds;
import rules.RuleCallback;
import sequencing.SequencedLayout;
import steps.AnimationAction;
import steps.AnimationStep;
import steps.AnimatorStep;
import steps.DirectStep;
import steps.InstantAction;
import steps.NoOpStep;
import steps.PostDelayStep;

public final class TransitionRunner {
   /** The controllers running on each view, views held weakly. */
   public static WeakHashMap activeControllers;
   /**
    * Reused as the view when the transition repeats.
    */
   public View targetView;
   /**
    * Repeats left: 0 finishes at the end of a pass, and -1 repeats without counting down.
    */
   public int startIndex;
   /**
    * Loaded from controller.endIndex; a value of 2 flips reverseOrder before each repeat.
    */
   public int stepIndex;
   /**
    * When set, animators are ended at once instead of started, so each step jumps to its final
    * values and the next step runs within the same call chain.
    */
   public boolean reversing;
   public TransitionController controller;
   /**
    * The animator that ends last in the current step; the next step waits on it.
    */
   public Animator runningAnimator;
   /**
    * Start delay plus duration of runningAnimator, in ms; also the delay before a DirectStep.
    */
   public long endTime;
   /**
    * Bounds placed in the view's layout params at the start; each later step aims at a clone of
    * them.
    */
   public LayoutBounds currentBounds;
   public final ArrayList<TransitionListener> listeners;
   /**
    * Animators started in this pass; each removes itself when it ends, and beginTransition clears
    * the list.
    */
   public final ArrayList animators;
   public final ArrayList ignoredBounds;
   /**
    * Index 0 holds the current step index, and index 1 the next action index inside that step.
    */
   public final int[] stepIndices;
   public final int[] lastIndices;
   public LayoutBounds[] bounds;
   /**
    * Runs steps and actions back to front and plays ValueAnimators in reverse.
    */
   public boolean reverseOrder;
   public boolean running;

   public TransitionRunner() {
      this.listeners = new ArrayList<>();
      this.animators = new ArrayList();
      this.ignoredBounds = new ArrayList();
      this.stepIndices = new int[2];
      this.lastIndices = new int[2];
      this.bounds = new LayoutBounds[2];
      this.reverseOrder = false;
      this.endTime = 0L;
   }

   /**
    * resetCounters is true only from startTransition. Repeats pass false, so the remaining repeat
    * count and mode carry over. The controller is listed under the view in activeControllers at most once,
    * and the WeakHashMap holds views weakly.
    */
   public final void beginTransition(View view, LayoutBounds startBounds, LayoutBounds targetBounds, TransitionController controller, boolean reverseOrder, boolean reversing, boolean resetCounters) {
      this.controller = controller;
      this.running = true;
      this.reversing = reversing;
      this.ignoredBounds.clear();
      this.animators.clear();
      this.reverseOrder = reverseOrder;
      this.stepIndices[0] = 0;
      this.stepIndices[1] = 0;
      this.targetView = view;
      if (resetCounters) {
         this.startIndex = controller.startIndex;
         this.stepIndex = controller.endIndex;
      }

      if (activeControllers == null) {
         activeControllers = new WeakHashMap();
      }

      if (!activeControllers.containsKey(view)) {
         activeControllers.put(view, new ArrayList(Collections.singleton(controller)));
      } else {
         ArrayList running = (ArrayList) activeControllers.get(view);
         if (running != null && !running.contains(controller)) {
            running.add(controller);
         }
      }

      LayoutBounds current = new LayoutBounds(targetBounds);
      if (view.getParent() != null && view.getParent() instanceof AnimatedLayout) {
         // bounds gets its own clone of the target, separate from current, and the finish check in
         // runStep compares it against the params' left, top, right and bottom.
         AnimatedLayoutParams layoutParams = new AnimatedLayoutParams(view.getLayoutParams(), current);
         layoutParams.bounds = targetBounds.clone();
         view.setLayoutParams(layoutParams);
      }

      this.currentBounds = current;

      for (TransitionListener listener : this.listeners) {
         listener.onTransitionBegin();
      }

      // Every pass starts at index 0 with the given start bounds.
      this.runStep(view, startBounds, targetBounds, controller, 0);
   }

   /**
    * Schedules a step's actions from actionIndex to actionCount, one recursion level per action,
    * then picks how the next step starts. Example: with three actions and a call at 0, actions 0,
    * 1 and 2 start, and the call with index 3 attaches the continuation.
    */
   public final void runAnimators(View view, LayoutBounds startBounds, LayoutBounds targetBounds, TransitionController controller, AnimationStep step, AnimationStep originalStep, int actionCount, int actionIndex, int stepPosition) {
      this.stepIndices[1] = actionIndex;
      if (this.running) {
         if (actionCount == actionIndex) {
            if (this.runningAnimator != null) {
               if (!this.isReversing() && controller.steps.size() > stepPosition + 1 && controller.getStep(stepPosition + 1) instanceof DirectStep) {
                  ((DirectStep) controller.getStep(stepPosition + 1)).getClass();
                  // The next step starts by timer after endTime ms, while the animator only gets a
                  // listener that advances nothing. Example: an endTime of 450 posts the next step
                  // 450 ms out.
                  view.postDelayed(new DelayedStep(this, originalStep, controller, view, startBounds, stepPosition), this.endTime);
                  this.runningAnimator.addListener(new AnimationEndListener(this));
                  return;
               }

               if (!this.isReversing()) {
                  // Otherwise the end of the last-ending animator advances the chain.
                  this.runningAnimator.addListener(new StepEndListener(this, originalStep, controller, view, startBounds, stepPosition));
                  return;
               }

               // While reversing, every animator was already ended, so the step ends and the next
               // one runs now.
               originalStep.end(controller);
               this.runningAnimator = null;
            } else {
               // No animator was created, as with only instant actions, so the chain moves on at
               // once.
               originalStep.end(controller);
            }

            this.runStep(view, startBounds, this.currentBounds.clone(), controller, stepPosition + 1);
         } else {
            // Actions run back to front under reverseOrder: with three actions, actionIndex 0
            // picks action 2.
            AnimationAction action = step.getActions()[this.reverseOrder ? step.getActions().length - 1 - actionIndex : actionIndex];
            if (!(action instanceof InstantAction)) {
               action.getClass();
               final boolean reverse = this.reverseOrder;
               action.reverse = reverse;
               Animator animator = action.createAnimator(view);
               if (animator != null) {
                  animator.addListener(new RemoveOnEndListener(this, animator));
                  AnimationSettings settings = action.settings;
                  // The action's own settings win over the step's; with neither, only a 300 ms
                  // duration is set.
                  if (settings == null) {
                     settings = step.getSettings();
                  }

                  if (settings != null) {
                     animator.setStartDelay(settings.startDelay);
                     animator.setDuration(settings.duration);
                     TimeInterpolator interpolator = settings.interpolator;
                     if (interpolator != null) {
                        animator.setInterpolator(interpolator);
                     }

                     if (animator instanceof ValueAnimator) {
                        ((ValueAnimator) animator).setRepeatCount(settings.repeatCount);
                        ((ValueAnimator) animator).setRepeatMode(settings.repeatMode);
                     }
                  } else {
                     animator.setDuration(300L);
                  }

                  // Track the animator that finishes last in this step
                  if (stepPosition >= 0) {
                     if (this.runningAnimator != null) {
                        // On a tie the later action takes over: a 100 ms delay plus 300 ms and a 0
                        // ms delay plus 400 ms both end at 400, and the second animator is kept.
                        if (animator.getStartDelay() + animator.getDuration() >= this.endTime) {
                           this.endTime = animator.getStartDelay() + animator.getDuration();
                           this.runningAnimator = animator;
                        }
                     } else {
                        this.endTime = animator.getStartDelay() + animator.getDuration();
                        this.runningAnimator = animator;
                     }
                  }

                  // Reversing ends the animator at once; reverseOrder plays a ValueAnimator
                  // backwards, while other animators start forward.
                  if (this.isReversing()) {
                     animator.end();
                  } else if (reverse && animator instanceof ValueAnimator) {
                     ((ValueAnimator) animator).reverse();
                  } else {
                     animator.start();
                  }

                  this.animators.add(animator);
               }
            }

            this.runAnimators(view, startBounds, targetBounds, controller, step, originalStep, actionCount, actionIndex + 1, stepPosition);
         }

      }
   }

   public final boolean isReversing() {
      boolean result;
      if (this.reversing) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Runs the step at index, or handles the end of a pass when index equals the step count. Step
    * paths lead to runStep with index + 1, either within the call, from a posted Runnable or from
    * an animator listener, so consecutive immediate steps nest on the stack.
    */
   public final void runStep(final View view, final LayoutBounds startBounds, LayoutBounds targetBounds, final TransitionController controller, final int index) {
      // Moving to a new index restarts at action 0; running the same index again keeps the saved
      // action position.
      if (this.stepIndices[0] != index) {
         this.stepIndices[1] = 0;
      }

      int[] indices = this.stepIndices;
      indices[0] = index;
      this.bounds[0] = startBounds;
      this.bounds[1] = targetBounds;
      if (this.running) {
         if (index == controller.steps.size()) {
            boolean finished;
            if (this.startIndex == 0) {
               finished = true;
            } else {
               // Repeat the transition, alternating direction in reverse repeat mode
               if (this.startIndex != -1) {
                  // Example: startIndex 2 gives three passes, counting down from 2 to 1 to 0 and
                  // finishing when the third pass ends.
                  this.startIndex = this.startIndex - 1;
               }

               if (this.stepIndex == 2) {
                  this.reverseOrder ^= true;
               }

               // resetCounters false keeps the countdown; the repeat runs from this call's start
               // bounds toward its target bounds.
               this.beginTransition(this.targetView, this.bounds[0], this.bounds[1], this.controller, this.reverseOrder, this.reversing, false);
               // Listeners hear onTransitionCancel for a repeat, once the next pass has been
               // started.
               finished = false;
            }

            if (finished) {
               this.running = false;
               WeakHashMap runningMap = activeControllers;
               if (runningMap != null && runningMap.containsKey(view)) {
                  ArrayList running = (ArrayList) activeControllers.get(view);
                  if (running != null) {
                     running.remove(controller);
                  }
               }

               ViewGroup.LayoutParams params = controller.startParams;
               // Without startParams, the wrapped params are swapped back for the base ones only
               // if their bounds match their left, top, right and bottom.
               if (params == null) {
                  if (view.getLayoutParams() instanceof AnimatedLayoutParams) {
                     AnimatedLayoutParams layoutParams = (AnimatedLayoutParams) view.getLayoutParams();
                     LayoutBounds current = layoutParams.bounds;
                     int left = layoutParams.left;
                     int top = layoutParams.top;
                     int right = layoutParams.right;
                     int bottom = layoutParams.bottom;
                     if (current.left == left && current.top == top && current.right == right && current.bottom == bottom) {
                        view.setLayoutParams(layoutParams.baseParams);
                     }
                  }
               } else {
                  view.setLayoutParams(params);
               }

               for (TransitionListener listener : this.listeners) {
                  listener.onTransitionEnd();
               }
            } else {
               for (TransitionListener listener : this.listeners) {
                  listener.onTransitionCancel();
               }
            }

            return;
         }

         int stepNumber;
         if (this.reverseOrder) {
            // Example: with four steps under reverseOrder, index 0 runs step 3.
            stepNumber = controller.steps.size() - index - 1;
         } else {
            stepNumber = index;
         }

         final AnimationStep originalStep = (AnimationStep) controller.steps.get(stepNumber);
         originalStep.reset();
         originalStep.begin(controller);
         AnimationStep step = originalStep;
         if (originalStep instanceof NoOpStep) {
            step = null;
         }

         for (TransitionListener listener : this.listeners) {
            listener.onStepBegin();
         }

         ArrayList callbacks = controller.callbacks;
         if (callbacks.size() > 0) {
            // Position of this step among the non-animator steps; the result is not used
            int position = -1;
            for (int i = 0; i <= index; i++) {
               if (!(controller.getStep(i) instanceof AnimatorStep)) {
                  position++;
               }
            }

            if (this.reverseOrder) {
               int total = -1;
               for (int i = 0; i < controller.steps.size(); i++) {
                  if (!(controller.getStep(i) instanceof AnimatorStep)) {
                     total++;
                  }
               }

               position = Math.max(total, 0) - position;
            }

            for (Object callback : callbacks) {
               ((RuleCallback) callback).apply();
            }
         }

         int lastIndex = this.lastIndices[0];
         if (step instanceof PostDelayStep) {
            this.runningAnimator = null;
            // Posting with zero delay runs the next step on a later message-loop pass, after the
            // current call stack unwinds.
            view.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  originalStep.end(controller);
                  runStep(view, startBounds, currentBounds.clone(), controller, index + 1);
               }
            }, 0L);
         } else if (step == null || step instanceof DirectStep) {
            this.runningAnimator = null;
            this.runStep(view, startBounds, this.currentBounds.clone(), controller, index + 1);
         } else if (step instanceof AnimatorStep) {
            this.runningAnimator = null;
            // The step supplies a whole animator, and its end listener moves to the next step.
            this.runningAnimator = ((AnimatorStep) step).createAnimator();
            this.runningAnimator.addListener(new AnimatorListenerAdapter() {
               @Override
               public final void onAnimationEnd(Animator animator) {
                  super.onAnimationEnd(animator);
                  runningAnimator = null;
                  originalStep.end(controller);
                  runStep(view, startBounds, currentBounds.clone(), controller, index + 1);
               }
            });
            if (this.isReversing()) {
               // end() notifies the listener at once, so while reversing the next step runs within
               // this call.
               this.runningAnimator.end();
            } else {
               this.runningAnimator.start();
            }
         } else {
            if (step.getActions() == null) {
               throw new NullPointerException("Rules can't be null!");
            }

            if (targetBounds != null && !this.ignoredBounds.contains(targetBounds)) {
               this.ignoredBounds.add(targetBounds);
            }

            // A requiresLayout step fails when its parent is a SequencedLayout whose bounds are
            // null; other parents pass.
            if (step.getSettings() != null && step.getSettings().requiresLayout && view.getParent() instanceof SequencedLayout && ((SequencedLayout) view.getParent()).getLayoutBounds() == null) {
               throw new NullPointerException();
            }

            this.runAnimators(view, startBounds, targetBounds, controller, step, originalStep, step.getActions().length, this.stepIndices[1], index);
         }

      }
   }

   /**
    * Starts in forward order, not reversing, with the repeat counters loaded from the controller.
    */
   public final void startTransition(View view, LayoutBounds startBounds, LayoutBounds targetBounds, TransitionController controller) {
      this.beginTransition(view, startBounds, targetBounds, controller, false, false, true);
   }
}

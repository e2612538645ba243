/*
 * Collects property animations for a view into ordered steps and plays them through its own
 * TransitionRunner. Callers queue actions with addProperty, translateY or addAction; animate packs
 * them into one AnimationStep holding a clone of defaultSettings, checks the view's parent,
 * resolves bounds and layout transforms, then starts the runner. requiredSdk covers only the next
 * addProperty, and applyDensity makes translateY scale by display density. clone copies steps and
 * queued actions through their own clone but shares callbacks, transforms and runner listeners.
 */
package app.layoutanim;

import android.content.res.Resources;
import android.os.Build;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import layout.AnimatedLayout;
import layout.AnimatedLayoutParams;
import rules.LayoutBounds;
import sequencing.SequencedLayout;
import steps.AnimationAction;
import steps.AnimationStep;
import steps.InstantAction;
import steps.NoOpStep;
import steps.PropertyValues;
import transform.LayoutTransform;

@SuppressWarnings("unchecked")
public final class TransitionController implements Cloneable {
   public final AnimationSettings defaultSettings;
   /**
    * When set, each added action is wrapped by this class's public constructor taking one
    * AnimationAction.
    */
   public Class<Object> actionClass;
   /**
    * When set, each step built by animate is wrapped the same way, through a constructor taking
    * one AnimationStep.
    */
   public Class<? extends NoOpStep> stepClass;
   public final ArrayList actions;
   public final ArrayList callbacks;
   public final ArrayList transforms;
   public final ArrayList steps;
   /**
    * Copied into the runner's startIndex when a transition starts: 0 plays once, a positive count
    * repeats that many more times, and -1 repeats without counting down.
    */
   public int startIndex;
   /**
    * Copied into the runner's stepIndex; a value of 2 flips step and action order on every repeat.
    */
   public int endIndex;
   public final TransitionRunner runner;
   public boolean scaled;
   public int requiredSdk;
   public float scale;
   /**
    * When non-null, this is set on the view once the transition finishes.
    */
   public ViewGroup.LayoutParams startParams;
   /**
    * Decides what animate does when called without bounds: non-null refreshes the parent layout,
    * while null falls back to the view's own params or resets the parent layout.
    */
   public ViewGroup.LayoutParams endParams;

   public TransitionController() {
      this.defaultSettings = new AnimationSettings();
      this.actions = new ArrayList();
      this.callbacks = new ArrayList();
      this.transforms = new ArrayList();
      this.steps = new ArrayList();
      this.runner = new TransitionRunner();
      this.startParams = null;
      this.endParams = null;
      this.scale = 1.0F;
      this.scaled = false;
      this.requiredSdk = -1;
      this.actionClass = null;
      this.stepClass = null;
      new Defaults();
   }

   /**
    * If wrapping throws, the stack trace is printed and the action is not added at all.
    */
   public final void addAction(AnimationAction<?> action) {
      if (this.actionClass != null) {
         try {
            this.actions.add(this.actionClass.getConstructor(AnimationAction.class).newInstance(action));
         } catch (Exception exception) {
            exception.printStackTrace();
         }
      } else {
         this.actions.add(action);
      }

   }

   public final void addProperty(PropertyValues property) {
      if (property.settings == null) {
         // Missing settings get their own copy of the defaults, so later edits to defaultSettings
         // do not reach this property.
         property.settings = this.defaultSettings.clone();
      }

      boolean belowRequiredSdk = false;
      if (this.requiredSdk != -1) {
         int sdk = this.requiredSdk;
         // Reset before the check so the requirement covers this one property only. Example:
         // requiredSdk 21 on SDK 19 queues an InstantAction, while on SDK 23 the plain property is
         // queued.
         this.requiredSdk = -1;
         if (Build.VERSION.SDK_INT < sdk) {
            belowRequiredSdk = true;
         }

         // On older platforms the property is applied instantly instead of animated
         if (belowRequiredSdk) {
            this.addAction(new InstantAction(property));
         }
      }

      if (!belowRequiredSdk) {
         this.addAction(property);
      }

   }

   /**
    * Packs the queued actions into a step. When the parent is an AnimatedLayout and bounds is
    * null, it returns after a layout request; otherwise it starts the runner with the parent's
    * bounds as start and the transformed bounds as target.
    */
   public final void animate(View view, LayoutBounds bounds) {
      LayoutBounds parentBounds = null;
      if (!this.actions.isEmpty()) {
         // With no queued actions no step is added, so a second animate call replays the existing
         // steps.
         AnimationStep newStep = new AnimationStep((AnimationAction[]) this.actions.toArray(new AnimationAction[this.actions.size()]));
         newStep.settings = this.defaultSettings.clone();

         // If wrapping fails, the unwrapped step is added instead; pending actions are cleared below.
         if (this.stepClass != null) {
            try {
               this.steps.add(this.stepClass.getConstructor(AnimationStep.class).newInstance(newStep));
            } catch (Exception exception) {
               exception.printStackTrace();
               this.steps.add(newStep);
            }
         } else {
            this.steps.add(newStep);
         }

         this.actions.clear();
      }

      this.runner.targetView = view;

      for (Object item : this.steps) {
         AnimationStep step = (AnimationStep) item;
         if (step.getActions() != null) {
            for (AnimationAction action : step.getActions()) {
               action.getClass();
            }
         }
      }

      boolean hasActiveTransform = false;
      for (Object transform : this.transforms) {
         if (((LayoutTransform) transform).isActive()) {
            hasActiveTransform = true;
            break;
         }
      }

      // Both parent checks apply only when some transform is active; without one the view may have
      // any parent, or none.
      if (view.getParent() == null && hasActiveTransform) {
         throw new NullPointerException("View's parent can not be null!");
      }

      if (view.getParent() != null && !(view.getParent() instanceof AnimatedLayout) && hasActiveTransform) {
         throw new ClassCastException("View's parent must be an AnimatedLayout to work with Layout rules!");
      }

      if (view.getParent() != null && view.getParent() instanceof AnimatedLayout) {
         AnimatedLayout parent = (AnimatedLayout) view.getParent();
         if (bounds == null) {
            if (this.endParams == null) {
               if (view.getLayoutParams() instanceof AnimatedLayoutParams) {
                  // Recursion with bounds built from the view's params; the queued actions were
                  // already cleared, so no extra step is added.
                  this.animate(view, new LayoutBounds((AnimatedLayoutParams) view.getLayoutParams()));
               } else {
                  parent.resetLayout();
               }
            } else {
               parent.refreshLayout();
            }

            return;
         }

         if (parent instanceof SequencedLayout) {
            SequencedLayout sequencedLayout = (SequencedLayout) parent;
            // Scans for exclusive settings; the result is not used
            search:
            for (Object item : this.steps) {
               AnimationStep step = (AnimationStep) item;
               if (step.getSettings() != null && step.getSettings().exclusive) {
                  break;
               }

               if (step.getActions() != null) {
                  for (AnimationAction action : step.getActions()) {
                     AnimationSettings settings = action.settings;
                     if (settings != null && settings.exclusive) {
                        break search;
                     }
                  }
               }
            }

            sequencedLayout.prepareSequence();
         }

         // Becomes the runner's start bounds; it stays null when the parent is not an
         // AnimatedLayout.
         parentBounds = parent.getLayoutBounds();
      }

      View target;
      LayoutBounds targetBounds;
      if (this.transforms.size() > 0) {
         Pair pair = Pair.create(view, bounds);
         for (Object transform : this.transforms) {
            // Each apply result replaces the pair, so the last transform decides the target view
            // and bounds.
            pair = ((LayoutTransform) transform).apply();
         }

         target = (View) pair.first;
         targetBounds = (LayoutBounds) pair.second;
      } else {
         target = view;
         targetBounds = bounds;
      }

      this.runner.startTransition(target, parentBounds, targetBounds, this);
   }

   /**
    * Example: density 2.0 sets scale 2 and scaled true; density 1.0 leaves scaled false, so
    * translateY passes values through untouched.
    */
   public final void applyDensity() {
      float density = Resources.getSystem().getDisplayMetrics().density;
      this.scaled = true;
      this.scale = density;
      if (density == 1.0F) {
         this.scaled = false;
      }

   }

   /**
    * A fresh controller is built rather than using Object.clone, so the copy gets its own runner
    * with no running state; callbacks, transforms and listeners are shared references.
    */
   @Override
   public final Object clone() {
      TransitionController copy = new TransitionController();

      for (Object step : this.steps) {
         copy.steps.add(((AnimationStep) step).clone());
      }

      for (Object action : this.actions) {
         copy.actions.add(((AnimationAction) action).clone());
      }

      copy.callbacks.addAll(this.callbacks);
      copy.transforms.addAll(this.transforms);
      copy.startIndex = this.startIndex;
      copy.endIndex = this.endIndex;
      copy.startParams = this.startParams;
      copy.endParams = this.endParams;
      copy.scaled = this.scaled;
      copy.scale = this.scale;
      copy.requiredSdk = this.requiredSdk;
      copy.defaultSettings.copyFrom(this.defaultSettings);
      copy.runner.listeners.addAll(this.runner.listeners);
      if (this.actionClass != null) {
         copy.actionClass = this.actionClass;
      }

      if (this.stepClass != null) {
         copy.stepClass = this.stepClass;
      }

      return copy;
   }

   /**
    * NoOpStep placeholders read as null; an index outside the list throws from ArrayList.get.
    */
   public final AnimationStep getStep(int index) {
      AnimationStep step = (AnimationStep) this.steps.get(index);
      if (step instanceof NoOpStep) {
         step = null;
      }

      return step;
   }

   /**
    * With scaled set, each ordinary value is multiplied by scale and truncated, so scale 2.0 turns
    * 10.3 into 20.0. Without it the values are used as given.
    */
   public final void translateY(Float... values) {
      if (this.scaled) {
         Float[] scaledValues = new Float[values.length];

         for (int index = 0; index < values.length; ++index) {
            float value = values[index];
            int code = (int) value;
            // Layout constants and gravity-coded values are passed through unscaled
            boolean special;
            if (code != -10002 && code != -10004 && code != -761 && code != -1168 && code != -768 && code != -256 && code != -1280) {
               // Clears the low byte. The bits under mask 0x77 must then form a horizontal or
               // vertical gravity for the value to stay unscaled.
               int masked = code & ~0xff;
               if (masked == -768 || masked == -256 || masked == -1280) {
                  int gravity = code & 0x77;
                  special = Gravity.isHorizontal(gravity) || Gravity.isVertical(gravity);
               } else {
                  special = false;
               }
            } else {
               special = true;
            }

            if (!special) {
               value = (int) (value * this.scale);
            }

            scaledValues[index] = value;
         }

         values = scaledValues;
      }

      addProperty(new PropertyValues<>("translationY", values));
   }
}

// Stands in for a step type of the layout-animation library (AXAnimation) that app/layoutanim comes from,
// which no registry here serves: a step played as one ready-made Animator.
package steps;

import android.animation.Animator;

public abstract class AnimatorStep extends AnimationStep {
    public AnimatorStep(AnimationStep step) {
        super(step.getActions());
        settings = step.settings;
    }

    public abstract Animator createAnimator();
}

// Stands in for the end-only listener of the layout-animation library (AXAnimation) that app/layoutanim comes
// from, which no registry here serves: hears only the end of a transition.
package app.animation;

import listener.TransitionListener;

public abstract class AnimationEndCallback implements TransitionListener {
    public abstract void onAnimationEnd();

    @Override
    public void onTransitionBegin() {
    }

    @Override
    public void onStepBegin() {
    }

    @Override
    public void onTransitionEnd() {
        onAnimationEnd();
    }

    @Override
    public void onTransitionCancel() {
    }
}

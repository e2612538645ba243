// Stands in for a rule of the layout-animation library (AXAnimation, io.github.aghajari:AXAnimation) that
// app/layoutanim comes from, which no registry here serves: one animated change to a view, made into an
// Animator when its step runs.
package steps;

import android.animation.Animator;
import android.view.View;

import app.layoutanim.AnimationSettings;

public abstract class AnimationAction<T> implements Cloneable {
    /** Timing of this action alone; the step's settings apply when null. */
    public AnimationSettings settings;
    /** Set by the runner when the step plays backwards. */
    public boolean reverse;

    /** The animator for view, or null when this action animates nothing. */
    public abstract Animator createAnimator(View view);

    @Override
    public AnimationAction<T> clone() {
        try {
            @SuppressWarnings("unchecked")
            AnimationAction<T> copy = (AnimationAction<T>) super.clone();
            if (settings != null) {
                copy.settings = settings.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

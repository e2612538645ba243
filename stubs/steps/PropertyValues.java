// Stands in for the property rule of the layout-animation library (AXAnimation) that app/layoutanim comes
// from, which no registry here serves: animates one float view property (translationY, alpha, ...) through
// the given values; a single value animates from the current one.
package steps;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class PropertyValues<T> extends AnimationAction<T> {
    public final String property;
    public final T[] values;

    public PropertyValues(String property, T[] values) {
        this.property = property;
        this.values = values;
    }

    @Override
    public Animator createAnimator(View view) {
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = ((Number) values[i]).floatValue();
        }
        return ObjectAnimator.ofFloat(view, property, floats);
    }
}

// Stands in for the instant rule of the layout-animation library (AXAnimation) that app/layoutanim comes from,
// which no registry here serves: applies a property's last value at once, without an animator.
package steps;

import android.animation.Animator;
import android.view.View;

public class InstantAction extends AnimationAction<Object> {
    public final PropertyValues<?> property;

    public InstantAction(PropertyValues<?> property) {
        this.property = property;
    }

    @Override
    public Animator createAnimator(View view) {
        Animator animator = property.createAnimator(view);
        animator.setDuration(0L);
        return animator;
    }
}

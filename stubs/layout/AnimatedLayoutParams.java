// Stands in for the layout params of the layout-animation library (AXAnimation) that app/layoutanim comes
// from, which no registry here serves: a child's params inside an AnimatedLayout, with its bounds and the
// params it had before.
package layout;

import android.view.ViewGroup;

import rules.LayoutBounds;

public class AnimatedLayoutParams extends ViewGroup.LayoutParams {
    public final ViewGroup.LayoutParams baseParams;
    public LayoutBounds bounds;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public AnimatedLayoutParams(ViewGroup.LayoutParams baseParams, LayoutBounds bounds) {
        super(baseParams);
        this.baseParams = baseParams;
        this.bounds = bounds;
        left = bounds.left;
        top = bounds.top;
        right = bounds.right;
        bottom = bounds.bottom;
    }
}

// Stands in for the layout bounds of the layout-animation library (AXAnimation) that app/layoutanim comes
// from, which no registry here serves: a view's left, top, right and bottom inside an AnimatedLayout.
package rules;

import layout.AnimatedLayoutParams;

public class LayoutBounds implements Cloneable {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /** A copy of other; all zero when other is null (a view outside any AnimatedLayout). */
    public LayoutBounds(LayoutBounds other) {
        if (other != null) {
            left = other.left;
            top = other.top;
            right = other.right;
            bottom = other.bottom;
        }
    }

    public LayoutBounds(AnimatedLayoutParams params) {
        left = params.left;
        top = params.top;
        right = params.right;
        bottom = params.bottom;
    }

    @Override
    public LayoutBounds clone() {
        return new LayoutBounds(this);
    }
}

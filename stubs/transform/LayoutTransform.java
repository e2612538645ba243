// Stands in for a layout rule of the layout-animation library (AXAnimation) that app/layoutanim comes from,
// which no registry here serves: when active, gives the view and bounds to animate instead.
package transform;

import android.util.Pair;

public interface LayoutTransform {
    boolean isActive();

    Pair apply();
}

// Stands in for the animated-layout contract of the layout-animation library (AXAnimation) that
// app/layoutanim comes from, which no registry here serves: a parent that lays its children out from
// LayoutBounds. No layout of the app implements it.
package layout;

import rules.LayoutBounds;

public interface AnimatedLayout {
    void resetLayout();

    void refreshLayout();

    LayoutBounds getLayoutBounds();
}

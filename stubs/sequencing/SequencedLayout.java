// Stands in for the sequenced layout of the layout-animation library (AXAnimation) that app/layoutanim comes
// from, which no registry here serves: an AnimatedLayout told before a sequence of steps starts.
package sequencing;

import layout.AnimatedLayout;

public interface SequencedLayout extends AnimatedLayout {
    void prepareSequence();
}

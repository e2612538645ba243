// Stands in for the animation listener of the layout-animation library (AXAnimation) that app/layoutanim
// comes from, which no registry here serves.
package listener;

public interface TransitionListener {
    void onTransitionBegin();

    void onStepBegin();

    void onTransitionEnd();

    void onTransitionCancel();
}

// Stands in for a step type of the layout-animation library (AXAnimation) that app/layoutanim comes from,
// which no registry here serves: a wrapper step that animates nothing itself.
package steps;

public class NoOpStep extends AnimationStep {
    public NoOpStep(AnimationStep step) {
        super(step.getActions());
        settings = step.settings;
    }
}

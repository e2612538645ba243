// Stands in for a step type of the layout-animation library (AXAnimation) that app/layoutanim comes from,
// which no registry here serves: a step that runs the next one at once.
package steps;

public class DirectStep extends AnimationStep {
    public DirectStep(AnimationStep step) {
        super(step.getActions());
        settings = step.settings;
    }
}

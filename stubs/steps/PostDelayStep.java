// Stands in for a step type of the layout-animation library (AXAnimation) that app/layoutanim comes from,
// which no registry here serves: a step that hands over to the next one on a later pass of the message loop.
package steps;

public class PostDelayStep extends AnimationStep {
    public PostDelayStep(AnimationStep step) {
        super(step.getActions());
        settings = step.settings;
    }
}

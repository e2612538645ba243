// Stands in for a step of the layout-animation library (AXAnimation) that app/layoutanim comes from, which no
// registry here serves: a group of actions that run together before the next step.
package steps;

import app.layoutanim.AnimationSettings;
import app.layoutanim.TransitionController;

public class AnimationStep implements Cloneable {
    public AnimationSettings settings;
    private AnimationAction[] actions;

    public AnimationStep(AnimationAction[] actions) {
        this.actions = actions;
    }

    public AnimationAction[] getActions() {
        return actions;
    }

    public AnimationSettings getSettings() {
        return settings;
    }

    /** Called before each run of the step; nothing to undo here. */
    public void reset() {
    }

    public void begin(TransitionController controller) {
    }

    public void end(TransitionController controller) {
    }

    @Override
    public AnimationStep clone() {
        try {
            AnimationStep copy = (AnimationStep) super.clone();
            if (settings != null) {
                copy.settings = settings.clone();
            }
            if (actions != null) {
                copy.actions = new AnimationAction[actions.length];
                for (int i = 0; i < actions.length; i++) {
                    copy.actions[i] = actions[i].clone();
                }
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

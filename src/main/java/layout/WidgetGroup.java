/*
 * A widget that owns a list of child widgets and passes solver resets and hierarchy updates down
 * to them.
 */
package layout;

import java.util.ArrayList;

import common.Solver;

public class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override // layout.ConstraintWidget
    public void reset() {
        // The reset empties the child list rather than resetting each child, and only then runs
        // the inherited reset.
        this.children.clear();
        super.reset();
    }

    @Override // layout.ConstraintWidget
    public final void resetSolverVariables(Solver solver) {
        super.resetSolverVariables(solver);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            // The reset recurses, so nested groups reset their own children too.
            this.children.get(i).resetSolverVariables(solver);
        }
    }

    public void updateHierarchy() {
        if (this.children == null) {
            return;
        }
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            // Only children that are themselves groups are visited, since plain widgets have no
            // hierarchy to update here.
            if (constraintWidget instanceof WidgetGroup) {
                ((WidgetGroup) constraintWidget).updateHierarchy();
            }
        }
    }
}

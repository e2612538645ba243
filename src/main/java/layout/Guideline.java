/*
 * A single-anchor guideline widget placed inside its parent through linear-solver equations.
 * Orientation picks the anchor and the parent edge pair: 0 uses the top anchor against top and
 * bottom, and 1 uses the left anchor against left and right. addToSolver pins the anchor by a
 * begin offset, an end offset or a percentage, and applyPositions reads the solved value back into
 * x or y.
 */
package layout;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

public final class Guideline extends ConstraintWidget {
    public int orientation;
    public float percent = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;
    public ConstraintAnchor anchor = this.topAnchor;

    @Override // layout.ConstraintWidget
    public final void addToSolver(LinearSystem system) {
        boolean parentWrapsContent;
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) this.parent;
        if (parent == null) {
            return;
        }
        ConstraintAnchor.Type type = ConstraintAnchor.Type.LEFT;
        ConstraintAnchor left = parent.getAnchor(type);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget constraintWidget = this.parent;
        boolean verticalWrapsContent = true;
        // dimension behaviour 2 means the parent wraps its content
        if (constraintWidget == null || constraintWidget.dimensionBehaviors[0] != 2) {
            parentWrapsContent = false;
        } else {
            parentWrapsContent = true;
        }
        if (this.orientation == 0) {
            type = ConstraintAnchor.Type.TOP;
            left = parent.getAnchor(type);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget constraintWidget2 = this.parent;
            if (constraintWidget2 == null || constraintWidget2.dimensionBehaviors[1] != 2) {
                verticalWrapsContent = false;
            }
            parentWrapsContent = verticalWrapsContent;
        }
        // A value of -1 marks an unset setting, and only the first one that is set applies,
        // checked in the order beginOffset, endOffset, percent.
        if (this.beginOffset != -1) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            // The guide equals the start edge plus beginOffset; under a wrapping parent, the end
            // edge must also stay at or beyond the guide.
            system.addEquality(guide, system.createObjectVariable(left), this.beginOffset, 8);
            if (parentWrapsContent) {
                system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
            }
        } else if (this.endOffset != -1) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            SolverVariable end = system.createObjectVariable(right);
            // The guide equals the end edge minus endOffset, so an end of 400 and an offset of 30
            // give 370; a wrapping parent also keeps the guide between both edges.
            system.addEquality(guide, end, -this.endOffset, 8);
            if (parentWrapsContent) {
                system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(end, guide, 0, 5);
            }
        } else if (this.percent != -1.0f) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            SolverVariable end = system.createObjectVariable(right);
            float percentValue = this.percent;
            ArrayRow createRow = system.createRow();
            // The row weighs the guide by -1 and the parent end by percent; read as a zero sum, a
            // percent of 0.25 with the end at 400 puts the guide at 100.
            createRow.variables.put(guide, -1.0f);
            createRow.variables.put(end, percentValue);
            system.addConstraint(createRow);
        }
    }

    @Override // layout.ConstraintWidget
    public final void applyPositions(LinearSystem system) {
        if (this.parent == null) {
            return;
        }
        ConstraintAnchor constraintAnchor = this.anchor;
        system.getClass();
        int anchorValue = LinearSystem.getAnchorValue(constraintAnchor);
        // Orientation 1 becomes a zero-width line spanning the parent's height at the solved x;
        // any other orientation becomes a zero-height line across the parent's width at the solved
        // y.
        if (this.orientation == 1) {
            this.x = anchorValue;
            this.y = 0;
            setHeight(this.parent.getHeight());
            setWidth(0);
            return;
        }
        this.x = 0;
        this.y = anchorValue;
        setWidth(this.parent.getWidth());
        setHeight(0);
    }

    public Guideline() {
        this.orientation = 0;
        // The single anchor replaces the inherited anchor list and fills every anchorArray slot,
        // so generic anchor lookups all reach it.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override // layout.ConstraintWidget
    public final boolean allowsLayout() {
        return true;
    }

    @Override // layout.ConstraintWidget
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Ordinals 1 and 3 return the anchor only for orientation 1, and 2 and 4 only for
        // orientation 0. A mismatch breaks out of the switch and throws AssertionError, while 0
        // and 5 to 8 return null.
        switch (type.ordinal()) {
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
        }
        throw new AssertionError(type.name());
    }

    public final void setOrientation(int newOrientation) {
        // Setting the same orientation does nothing. Otherwise the anchor switches to left for 1
        // or to top for any other value, and the anchor list and array are rebuilt.
        if (this.orientation == newOrientation) {
            return;
        }
        this.orientation = newOrientation;
        this.anchors.clear();
        ConstraintAnchor constraintAnchor = this.orientation == 1 ? this.leftAnchor : this.topAnchor;
        this.anchor = constraintAnchor;
        this.anchors.add(constraintAnchor);
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }
}

// Stands in for a per-step callback of the layout-animation library (AXAnimation) that app/layoutanim comes
// from, which no registry here serves.
package rules;

public interface RuleCallback {
    void apply();
}

/*
 * Memberless class; TransitionController's constructor creates an instance and discards it.
 */
package app.layoutanim;

public final class Defaults {
}

/*
 * Single abstract method returning an R from no arguments; lambda-implementable.
 */
package app.functional;

public interface Producer<R> {
    R produce();
}

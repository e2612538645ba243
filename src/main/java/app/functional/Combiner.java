/*
 * Single abstract method taking two values of possibly different types, returning one result;
 * lambda-implementable.
 */
package app.functional;

public interface Combiner<P1, P2, R> {
    R combine(P1 p1, P2 p2);
}

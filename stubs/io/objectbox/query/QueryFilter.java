// Stands in for ObjectBox's QueryFilter; see io.objectbox.BoxStore.
package io.objectbox.query;

/** Decides, object by object, what a query keeps besides its conditions. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}

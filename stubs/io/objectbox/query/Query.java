// Stands in for ObjectBox's Query; see io.objectbox.BoxStore.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** A built query: find() runs it on the box as it is at that moment. */
public class Query<T> implements AutoCloseable {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;
    private final Comparator<T> order;

    Query(Box<T> box, List<Predicate<T>> conditions, Comparator<T> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    /** The stored objects that meet every condition, in the query's order, else by id. */
    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (conditions.stream().allMatch(c -> c.test(entity))) {
                found.add(entity);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    @Override
    public void close() {
    }
}

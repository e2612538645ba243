// Stands in for ObjectBox's QueryBuilder; see io.objectbox.BoxStore.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Collects a query's conditions (all must hold), its filter and its order, first order first. */
public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder stringOrder) {
        return where(property, v -> v instanceof String && ((String) v).length() == value.length()
                && ((String) v).regionMatches(stringOrder == StringOrder.CASE_INSENSITIVE, 0, value, 0, value.length()));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return where(property, v -> Boolean.valueOf(value).equals(v));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String prefix, StringOrder stringOrder) {
        return where(property, v -> v instanceof String
                && ((String) v).regionMatches(stringOrder == StringOrder.CASE_INSENSITIVE, 0, prefix, 0, prefix.length()));
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        conditions.add(filter::keep);
        return this;
    }

    /** Orders by the property, ascending, objects without a value first; a later order breaks ties. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property) {
        Comparator<T> next = Comparator.comparing(e -> (Comparable) box.read(e, property),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    private QueryBuilder<T> where(Property<T> property, Predicate<Object> test) {
        conditions.add(e -> test.test(box.read(e, property)));
        return this;
    }
}

// Stands in for ObjectBox's Property, a property that queries name; see io.objectbox.BoxStore.
package io.objectbox;

/** A property of entity T, by its name in the model (the field's name). */
public class Property<T> {
    final String name;

    public Property(String name) {
        this.name = name;
    }
}

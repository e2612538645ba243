// Stands in for ObjectBox (io.objectbox:objectbox-java). The served library needs its native library, which
// Maven Central serves for x86-64 Linux only, so it can't run on an Arm machine. This small store in plain Java
// keeps each box's objects in memory and writes them to a file in the store's folder after every change; the
// ModelBuilder, BoxStoreBuilder, Box, QueryBuilder and Query here hold only what the app calls.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/** The open store: a box for each entity class given to the builder. */
public class BoxStore {
    final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return box;
    }
}

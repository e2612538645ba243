// Stands in for ObjectBox's entity flags; see io.objectbox.BoxStore.
package io.objectbox.model;

public final class EntityFlags {
    /** Entities are read back through their no-argument constructor. */
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}

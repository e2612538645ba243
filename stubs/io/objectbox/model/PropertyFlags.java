// Stands in for ObjectBox's property flags; see io.objectbox.BoxStore.
package io.objectbox.model;

public final class PropertyFlags {
    /** The long property that holds the object's id; 0 means not yet stored. */
    public static final int ID = 1;
    public static final int UNIQUE = 32;
    public static final int INDEX_HASH = 2048;
}

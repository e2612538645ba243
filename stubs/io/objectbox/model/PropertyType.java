// Stands in for ObjectBox's property types; see io.objectbox.BoxStore.
package io.objectbox.model;

public final class PropertyType {
    public static final int Bool = 1;
    public static final int Int = 5;
    public static final int Long = 6;
    public static final int Float = 7;
    public static final int String = 9;
    public static final int Date = 10;
}

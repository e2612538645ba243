// Stands in for ObjectBox's @Id annotation (io.objectbox:objectbox-java); see io.objectbox.BoxStore.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Id {
}

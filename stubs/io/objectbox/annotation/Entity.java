// Stands in for ObjectBox's @Entity annotation (io.objectbox:objectbox-java); see io.objectbox.BoxStore.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Entity {
}

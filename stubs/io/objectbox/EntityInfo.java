// Stands in for ObjectBox's EntityInfo, the meta class its annotation processor writes beside each entity
// (com.bean.Note_*_); see io.objectbox.BoxStore.
package io.objectbox;

/** Names an entity class for BoxStoreBuilder.entity; the model gives its properties. */
public abstract class EntityInfo<T> {
    final Class<T> entityClass;

    protected EntityInfo(Class<T> entityClass) {
        this.entityClass = entityClass;
    }
}

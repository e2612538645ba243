// Stands in for ObjectBox's Box; see io.objectbox.BoxStore.
package io.objectbox;

import io.objectbox.exception.FileCorruptException;
import io.objectbox.model.PropertyFlags;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stored objects of one entity class, by id. A stored object is a copy of its properties' values, keyed by
 * the properties' uids; reads build new objects through the no-argument constructor.
 */
public class Box<T> {
    private final Class<T> entityClass;
    private final Map<String, Field> fields = new LinkedHashMap<>();
    private final Map<String, Long> uids = new HashMap<>();
    private Field idField;
    private final File file;
    private long lastId;
    private TreeMap<Long, HashMap<Long, Object>> objects = new TreeMap<>();

    /** properties: the model's lines "property name uid flags" of this entity. */
    @SuppressWarnings("unchecked")
    Box(Class<T> entityClass, List<String[]> properties, File file, boolean previousCommit) {
        this.entityClass = entityClass;
        this.file = file;
        try {
            for (String[] property : properties) {
                Field field = entityClass.getDeclaredField(property[1]);
                field.setAccessible(true);
                fields.put(property[1], field);
                uids.put(property[1], Long.parseLong(property[2]));
                if ((Integer.parseInt(property[3]) & PropertyFlags.ID) != 0) {
                    idField = field;
                }
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(entityClass + " lacks a property of the model", e);
        }
        File source = previousCommit ? previous() : file;
        if (source.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(source))) {
                lastId = in.readLong();
                objects = (TreeMap<Long, HashMap<Long, Object>>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                throw new FileCorruptException("Can't read " + source, e);
            }
        }
    }

    /** Stores the object; one with id 0 is new and gets the next id, set on it. Returns the id. */
    public synchronized long put(T entity) {
        long id = readId(entity);
        HashMap<Long, Object> values = new HashMap<>();
        try {
            if (id == 0) {
                id = ++lastId;
                idField.setLong(entity, id);
            }
            for (Map.Entry<String, Field> field : fields.entrySet()) {
                values.put(uids.get(field.getKey()), field.getValue().get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        objects.put(id, values);
        write();
        return id;
    }

    /** Removes the stored object with this object's id; false if there was none. */
    public synchronized boolean remove(T entity) {
        if (objects.remove(readId(entity)) == null) {
            return false;
        }
        write();
        return true;
    }

    public synchronized long count() {
        return objects.size();
    }

    /** All stored objects, by id. */
    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        try {
            for (HashMap<Long, Object> values : objects.values()) {
                T entity = entityClass.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Field> field : fields.entrySet()) {
                    Long uid = uids.get(field.getKey());
                    if (values.containsKey(uid)) {
                        field.getValue().set(entity, values.get(uid));
                    }
                }
                all.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return all;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The value of the named property of a stored object. */
    public Object read(T entity, Property<T> property) {
        try {
            return fields.get(property.name).get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private long readId(T entity) {
        try {
            return idField.getLong(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private File previous() {
        return new File(file.getPath() + ".previous");
    }

    /** Writes the box to a new file, which replaces the last one; that one is kept as the previous copy. */
    private void write() {
        File next = new File(file.getPath() + ".new");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(next))) {
            out.writeLong(lastId);
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + next, e);
        }
        previous().delete();
        file.renameTo(previous());
        next.renameTo(file);
    }
}

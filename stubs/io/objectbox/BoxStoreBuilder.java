// Stands in for ObjectBox's BoxStoreBuilder; see io.objectbox.BoxStore.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Opens a store for a model (from ModelBuilder) and the entity classes given to entity(). */
public class BoxStoreBuilder {
    private final String[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;
    private boolean previousCommit;

    public BoxStoreBuilder(byte[] model) {
        this.model = new String(model, StandardCharsets.UTF_8).split("\n");
    }

    public BoxStoreBuilder entity(EntityInfo<?> entity) {
        entities.add(entity);
        return this;
    }

    /** The store lives in the folder "objectbox" of the app's files dir. */
    public BoxStoreBuilder androidContext(Context context) {
        directory = new File(context.getApplicationContext().getFilesDir(), "objectbox");
        return this;
    }

    /** Reads each box from the copy kept before its last write. */
    public BoxStoreBuilder usePreviousCommit() {
        previousCommit = true;
        return this;
    }

    /**
     * Opens a box for each entity: the model lines from "entity Name" up to the next entity give its
     * properties.
     */
    public BoxStore build() {
        directory.mkdirs();
        BoxStore store = new BoxStore();
        for (EntityInfo<?> entity : entities) {
            List<String[]> properties = new ArrayList<>();
            boolean inEntity = false;
            for (String line : model) {
                String[] words = line.split(" ");
                if (words[0].equals("entity")) {
                    inEntity = words[1].equals(entity.entityClass.getSimpleName());
                } else if (inEntity) {
                    properties.add(words);
                }
            }
            if (properties.isEmpty()) {
                throw new IllegalArgumentException(entity.entityClass.getSimpleName() + " is not in the model");
            }
            File file = new File(directory, entity.entityClass.getSimpleName() + ".db");
            store.boxes.put(entity.entityClass, new Box<>(entity.entityClass, properties, file, previousCommit));
        }
        return store;
    }
}

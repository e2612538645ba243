// Stands in for ObjectBox's ModelBuilder; see io.objectbox.BoxStore. The model it builds is plain text, a line
// per entity and per property, that BoxStoreBuilder reads back.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Describes the entities of a store: their names, and each property's name, uid and flags. */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    /** The highest ids and uids given so far; the text model keys data by property uid and has no use for them. */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private final List<PropertyBuilder> properties = new ArrayList<>();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name);
            properties.add(property);
            return property;
        }

        /** Adds the entity, with the properties given since entity(), to the model. */
        public ModelBuilder entityDone() {
            model.append("entity ").append(name).append('\n');
            for (PropertyBuilder p : properties) {
                model.append("property ").append(p.name).append(' ').append(p.uid).append(' ')
                        .append(p.flags).append('\n');
            }
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String name;
        private long uid;
        private int flags;

        PropertyBuilder(String name) {
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}

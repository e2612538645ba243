// Stands in for the meta class that ObjectBox's annotation processor writes for Note_Photo (see io.objectbox.BoxStore):
// the entity for BoxStoreBuilder.entity and the properties that queries name.
package com.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class Note_Photo_ extends EntityInfo<Note_Photo> {
    public static final Note_Photo_ __INSTANCE = new Note_Photo_();
    public static final Property<Note_Photo> id = new Property<>("id");
    public static final Property<Note_Photo> group = new Property<>("group");
    public static final Property<Note_Photo> isFavoris = new Property<>("isFavoris");
    public static final Property<Note_Photo> date = new Property<>("date");

    private Note_Photo_() {
        super(Note_Photo.class);
    }
}

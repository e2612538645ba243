// Stands in for the meta class that ObjectBox's annotation processor writes for Note_RecentText (see io.objectbox.BoxStore):
// the entity for BoxStoreBuilder.entity and the properties that queries name.
package com.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class Note_RecentText_ extends EntityInfo<Note_RecentText> {
    public static final Note_RecentText_ __INSTANCE = new Note_RecentText_();
    public static final Property<Note_RecentText> text = new Property<>("text");
    public static final Property<Note_RecentText> date = new Property<>("date");

    private Note_RecentText_() {
        super(Note_RecentText.class);
    }
}

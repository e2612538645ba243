// Stands in for the meta class that ObjectBox's annotation processor writes for Note_MySticker (see io.objectbox.BoxStore):
// the entity for BoxStoreBuilder.entity.
package com.bean;

import io.objectbox.EntityInfo;

public final class Note_MySticker_ extends EntityInfo<Note_MySticker> {
    public static final Note_MySticker_ __INSTANCE = new Note_MySticker_();

    private Note_MySticker_() {
        super(Note_MySticker.class);
    }
}

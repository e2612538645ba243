// Stands in for the meta class that ObjectBox's annotation processor writes for Note_FoxGallery_RecycleBin (see io.objectbox.BoxStore):
// the entity for BoxStoreBuilder.entity.
package com.bean;

import io.objectbox.EntityInfo;

public final class Note_FoxGallery_RecycleBin_ extends EntityInfo<Note_FoxGallery_RecycleBin> {
    public static final Note_FoxGallery_RecycleBin_ __INSTANCE = new Note_FoxGallery_RecycleBin_();

    private Note_FoxGallery_RecycleBin_() {
        super(Note_FoxGallery_RecycleBin.class);
    }
}

// Stands in for the meta class that ObjectBox's annotation processor writes for Note_FoxGallery_Favorite (see io.objectbox.BoxStore):
// the entity for BoxStoreBuilder.entity.
package com.bean;

import io.objectbox.EntityInfo;

public final class Note_FoxGallery_Favorite_ extends EntityInfo<Note_FoxGallery_Favorite> {
    public static final Note_FoxGallery_Favorite_ __INSTANCE = new Note_FoxGallery_Favorite_();

    private Note_FoxGallery_Favorite_() {
        super(Note_FoxGallery_Favorite.class);
    }
}

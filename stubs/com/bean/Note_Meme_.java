// Stands in for the meta class that ObjectBox's annotation processor writes for Note_Meme (see io.objectbox.BoxStore):
// the entity for BoxStoreBuilder.entity.
package com.bean;

import io.objectbox.EntityInfo;

public final class Note_Meme_ extends EntityInfo<Note_Meme> {
    public static final Note_Meme_ __INSTANCE = new Note_Meme_();

    private Note_Meme_() {
        super(Note_Meme.class);
    }
}

package com.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** A sticker the user added under "MY"; text is the image file path. */
@Entity
public class Note_MySticker {
    @Id
    public long id;
    public String text;
}

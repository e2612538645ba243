package com.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

/** A gallery photo in the recycle bin, of ObjectBoxInit's model; filename is unique. */
@Entity
public class Note_FoxGallery_RecycleBin {
    @Id
    public long id;
    public String sdcardPath;
    public String idFolder;
    @Unique
    public String filename;
    public String ID_Photo;
    public long date;
    public long deleteDate;
    public int width;
    public int height;
    public int orientation;
}

package com.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

import app.settings.StoragePaths;

/**
 * A frame of a frame category. group is the category key (e.g. "ID_FRAME_FUNNY_ANIMAL"); urlThuml
 * and urlFull are the thumbnail and full image paths under the category's folder on the frames
 * hosts. Property ids and uids are those of ObjectBoxInit's model.
 */
@Entity
public class Note_Photo {
    @Id
    public long id;
    public int id2;
    public String urlThuml;
    public String urlFull;
    public int resThuml;
    public int resFull;
    public int color;
    public String folder;
    public boolean isFavoris;
    public boolean isDeleted;
    public Date date;
    public int type;
    public boolean isNew;
    public String group;
    public float rateRatio;
    public int version;
    public boolean useServerBackup;

    public Note_Photo() {
    }

    public Note_Photo(String group, String urlThuml, String urlFull, String folder, int type) {
        this.group = group;
        this.urlThuml = urlThuml;
        this.urlFull = urlFull;
        this.folder = folder;
        this.type = type;
    }

    public Note_Photo(String group, String urlThuml, String urlFull, String folder, int type, boolean isNew) {
        this(group, urlThuml, urlFull, folder, type);
        this.isNew = isNew;
    }

    /** The thumbnail on the first host: what the frame grid loads first. */
    public String getImagePath() {
        return StoragePaths.hostUrl("https://hosting.photobucket.com/albums/y445/photouser/") + this.folder + this.urlThuml;
    }

    /** The full image on the frames site ("server 2"): the retry after a failed load. */
    public String getImageUrl() {
        return StoragePaths.hostUrl("http://collage-frames.example/Frames/") + this.folder + this.urlFull;
    }
}

package com.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

/** A meme entry of ObjectBoxInit's model (isNew has property id 6 although it comes last). */
@Entity
public class Note_Meme {
    @Id
    public long id;
    public String urlFull;
    public String folder;
    public boolean isFavoris;
    public boolean isDeleted;
    public Date date;
    public boolean useServerBackup;
    public boolean isNew;
}

package com.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

/** A text the user saved to the recent-text list; date is bumped when it is saved again. */
@Entity
public class Note_RecentText {
    @Id
    public long id;
    public String text;
    public Date date;

    public Note_RecentText() {
    }

    public Note_RecentText(String text) {
        this.text = text;
        this.date = new Date();
    }
}

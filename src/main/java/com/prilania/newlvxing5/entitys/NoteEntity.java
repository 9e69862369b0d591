/*
 * Room row for one note; an id of 0 marks a note not yet inserted, and time in millis orders the
 * list.
 */
package com.prilania.newlvxing5.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class NoteEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String content;
    public String classes;
    public long time;
}

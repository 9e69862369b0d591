/*
 * Room row for one wallpaper, holding an image address and the kind label that the DAO's kind
 * query filters on.
 */
package com.prilania.newlvxing5.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;
    public String kind;

    public String getUrl() {
        return url;
    }
}

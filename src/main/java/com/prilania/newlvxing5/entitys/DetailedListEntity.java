/*
 * Room entity for one trip checklist. It is Serializable so a whole row can travel in an Intent
 * extra. Its item list is stored as a single JSON column through the Gson converters declared on
 * the class itself.
 */
package com.prilania.newlvxing5.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

@Entity
@TypeConverters(DetailedListEntity.class)
public class DetailedListEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String budget;
    public long startTime;
    public long endTime;
    public int type;
    /** Kept in one JSON text column. */
    public List<ItemBean> items;

    @TypeConverter
    public static String fromItems(List<ItemBean> items) {
        return new Gson().toJson(items);
    }

    @TypeConverter
    public static List<ItemBean> toItems(String json) {
        // The TypeToken carries List<ItemBean> past type erasure, so Gson builds ItemBean objects
        // rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<ItemBean>>() {}.getType());
    }

    public static class ItemBean implements Serializable {
        public String name;
        public int count;
        public boolean isSelected;
    }
}

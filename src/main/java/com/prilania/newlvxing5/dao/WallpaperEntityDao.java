package com.prilania.newlvxing5.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.prilania.newlvxing5.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperEntityDao {
    /** The wallpapers of that kind. */
    @Query("SELECT * FROM WallpaperEntity WHERE kind = :kind")
    List<WallpaperEntity> ILil(String kind);
}

package com.prilania.newlvxing5.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.newlvxing5.entitys.DetailedListEntity;

import java.util.List;

@Dao
public interface DetailedListEntityDao {
    @Query("SELECT * FROM DetailedListEntity")
    List<DetailedListEntity> all();

    @Insert
    void insert(DetailedListEntity entity);

    @Update
    void update(DetailedListEntity entity);

    @Delete
    void delete(DetailedListEntity entity);
}

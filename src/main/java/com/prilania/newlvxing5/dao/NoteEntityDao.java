package com.prilania.newlvxing5.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.newlvxing5.entitys.NoteEntity;

import java.util.List;

@Dao
public interface NoteEntityDao {
    /** All notes, newest first. */
    @Query("SELECT * FROM NoteEntity ORDER BY time DESC")
    List<NoteEntity> IL1Iii();

    @Insert
    void insert(NoteEntity note);

    @Update
    void update(NoteEntity note);

    @Delete
    void delete(NoteEntity note);

    @Delete
    void delete(List<NoteEntity> notes);
}

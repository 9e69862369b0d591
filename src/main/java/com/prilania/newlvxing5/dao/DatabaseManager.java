/*
 * Defines the Room database of notes, wallpapers and checklists and hands out one lazily built
 * instance per process. getInstance builds it on the first call, seeds the wallpaper table when
 * the database file is first created, and returns the same object afterwards. Each DAO accessor
 * returns Room's generated implementation. Queries may run on the main thread because the builder
 * allows it.
 */
package com.prilania.newlvxing5.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prilania.newlvxing5.entitys.DetailedListEntity;
import com.prilania.newlvxing5.entitys.NoteEntity;
import com.prilania.newlvxing5.entitys.WallpaperEntity;

import java.util.List;

@Database(entities = {NoteEntity.class, WallpaperEntity.class, DetailedListEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Set once by getInstance and never cleared here, so the Context passed on the first call is
    // the one the database is built with.
    private static DatabaseManager instance;

    /** The notes tab deletes on the main thread. */
    public static synchronized DatabaseManager getInstance(Context context) {
        // The method is synchronized on the class, so two threads making the first call at once
        // still build only one database.
        if (instance == null) {
            instance = Room.databaseBuilder(context, DatabaseManager.class, "app.db").allowMainThreadQueries().addCallback(new Callback() {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    // Runs only when app.db is first created, not on every open. It inserts five
                    // rows, wp_0 to wp_4; the first three (i < 3) get one kind and the last two
                    // the other, so getByKind returns three rows for one kind and two for the
                    // other.
                    for (int i = 0; i < 5; i++) {
                        db.execSQL("INSERT INTO WallpaperEntity (url, kind) VALUES (?, ?)",
                                new Object[]{"file:///android_asset/wp_" + i + ".png", i < 3 ? "风景" : "动漫"});
                    }
                }
            }).build();
        }
        return instance;
    }

    public abstract NoteEntityDao getNoteEntityDao();

    public abstract WallpaperEntityDao getWallpaperEntityDao();

    public abstract DetailedListEntityDao getDetailedListEntityDao();

    @Dao
    public interface NoteEntityDao {
        /** All notes, newest first. */
        @Query("SELECT * FROM NoteEntity ORDER BY time DESC")
        List<NoteEntity> all();

        @Insert
        void insert(NoteEntity note);

        @Update
        void update(NoteEntity note);

        @Delete
        void delete(NoteEntity note);

        /**
         * Removes every listed note in one call; an id that is not in the table simply removes
         * nothing.
         */
        @Delete
        void delete(List<NoteEntity> notes);
    }

    @Dao
    public interface WallpaperEntityDao {
        /**
         * Matches kind exactly and has no ORDER BY, so the rows come back in whatever order SQLite
         * returns them.
         */
        @Query("SELECT * FROM WallpaperEntity WHERE kind = :kind")
        List<WallpaperEntity> getByKind(String kind);
    }

    @Dao
    public interface DetailedListEntityDao {
        /**
         * Unlike the notes query there is no ORDER BY here.
         */
        @Query("SELECT * FROM DetailedListEntity")
        List<DetailedListEntity> all();

        @Insert
        void insert(DetailedListEntity entity);

        @Update
        void update(DetailedListEntity entity);

        @Delete
        void delete(DetailedListEntity entity);
    }
}

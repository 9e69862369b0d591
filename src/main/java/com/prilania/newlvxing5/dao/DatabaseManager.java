package com.prilania.newlvxing5.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prilania.newlvxing5.entitys.DetailedListEntity;
import com.prilania.newlvxing5.entitys.NoteEntity;
import com.prilania.newlvxing5.entitys.WallpaperEntity;

@Database(entities = {NoteEntity.class, WallpaperEntity.class, DetailedListEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static final String[][] WALLPAPERS = {{"wp_0", "风景"}, {"wp_1", "风景"}, {"wp_2", "风景"}, {"wp_3", "动漫"}, {"wp_4", "动漫"}};
    private static DatabaseManager instance;

    /** The deletes in the notes tab run on the main thread, so main-thread queries are allowed. */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, DatabaseManager.class, "app.db")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            for (String[] row : WALLPAPERS) {
                                db.execSQL("INSERT INTO WallpaperEntity (url, kind) VALUES (?, ?)",
                                        new Object[]{"file:///android_asset/" + row[0] + ".png", row[1]});
                            }
                        }
                    })
                    .build();
        }
        return instance;
    }

    public abstract NoteEntityDao getNoteEntityDao();

    public abstract WallpaperEntityDao getWallpaperEntityDao();

    public abstract DetailedListEntityDao getDetailedListEntityDao();
}

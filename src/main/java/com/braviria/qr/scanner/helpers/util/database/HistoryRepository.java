/*
 * Stores code results in one SQLite table. Insert and read are offered as lazy RxJava sources that
 * reach the database only when subscribed, so the subscriber picks the thread; delete runs at once
 * on the caller's thread. init, called from the application, makes the single instance, and
 * getInstance returns null before that.
 */
package com.braviria.qr.scanner.helpers.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braviria.qr.scanner.helpers.model.QrResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The saved scan history, in SQLite.
 */
public class HistoryRepository extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    private static HistoryRepository instance;

    private HistoryRepository(Context context) {
        super(context, "history.db", null, 1);
    }

    public static void init(Context context) {
        instance = new HistoryRepository(context);
    }

    public static HistoryRepository getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id records insertion order; image_path is the one column that may be null.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL,"
                + " code_type INTEGER NOT NULL, image_path TEXT, created_time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Completable insert(QrResult result) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put("content", result.getContent());
            values.put("code_type", result.getCodeType());
            values.put("image_path", result.getImagePath());
            values.put("created_time", result.getCreatedTime());
            // insertOrThrow turns a failed insert into an error on the Completable instead of a
            // silent -1.
            getWritableDatabase().insertOrThrow(TABLE, null, values);
        });
    }

    public Single<List<QrResult>> getAll() {
        return Single.fromCallable(() -> {
            List<QrResult> results = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().query(TABLE,
                    new String[]{"content", "code_type", "image_path", "created_time"},
                    null, null, null, null, "id")) {
                while (cursor.moveToNext()) {
                    // Indexes follow the projection: content, code_type, image_path, created_time.
                    results.add(new QrResult(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getLong(3)));
                }
            }
            return results;
        });
    }

    /**
     * Deletes the saved rows of this result: those with its content and created time.
     */
    public void delete(QrResult result) {
        // The time is bound as text, but because one side of the comparison is an INTEGER column,
        // SQLite converts it to a number before matching.
        getWritableDatabase().delete(TABLE, "content = ? AND created_time = ?",
                new String[]{result.getContent(), String.valueOf(result.getCreatedTime())});
    }
}

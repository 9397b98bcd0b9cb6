/*
 * SQLite helper for duration.db, whose one table keeps a name, a duration and a percentage per
 * row; getEntries returns each row's id and name.
 */
package app.player;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DurationDatabase extends SQLiteOpenHelper {

    public DurationDatabase(Context context) {
        super(context, "duration.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tests show one row per stream URL, holding the position in ms and its percent of the
        // length, with ids counting from 1.
        db.execSQL("CREATE TABLE duration_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, duration INTEGER, percentage INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<DurationEntry> getEntries() {
        List<DurationEntry> entries = new ArrayList<>();
        // The cursor is closed even if reading throws; an empty table yields an empty list.
        try (Cursor cursor = getReadableDatabase().query("duration_table", new String[]{"id", "name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                entries.add(new DurationEntry(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return entries;
    }
}

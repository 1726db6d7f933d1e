// Stand-in for org.litepal.FluentQuery (LitePal ORM, not served by any registry): the result of
// LitePal.where(...); values are bound as selection arguments.
package org.litepal;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalStore;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** All matching rows, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /** The matching row with the lowest id, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        SQLiteDatabase db = LitePalStore.db(modelClass);
        return (int) DatabaseUtils.queryNumEntries(db, LitePalStore.tableName(modelClass),
                LitePalStore.whereClause(conditions), LitePalStore.whereArgs(conditions));
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        SQLiteDatabase db = LitePalStore.db(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(LitePalStore.tableName(modelClass), null,
                LitePalStore.whereClause(conditions), LitePalStore.whereArgs(conditions),
                null, null, LitePalStore.ID, limit)) {
            while (cursor.moveToNext()) {
                result.add(LitePalStore.read(cursor, modelClass));
            }
        }
        return result;
    }
}

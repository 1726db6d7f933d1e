// Stand-in for org.litepal.LitePal (LitePal ORM, not served by any registry): the static entry
// points the app calls, over Android's SQLite (see LitePalStore).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.LitePalStore;

public final class LitePal {

    private LitePal() {
    }

    /** Reads assets/litepal.xml and remembers the context; the database opens on first use. */
    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    /**
     * Starts a query: conditions[0] is the where clause with '?' placeholders, the rest are
     * its arguments in order. No conditions means all rows.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Sets the given columns on every row matching the conditions; returns the row count. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        if (values == null || values.size() == 0) {
            return 0;
        }
        return LitePalStore.db(modelClass).update(LitePalStore.tableName(modelClass), values,
                LitePalStore.whereClause(conditions), LitePalStore.whereArgs(conditions));
    }

    /** Deletes every row matching the conditions; returns the row count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.db(modelClass).delete(LitePalStore.tableName(modelClass),
                LitePalStore.whereClause(conditions), LitePalStore.whereArgs(conditions));
    }
}

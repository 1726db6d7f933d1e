// Stand-in for org.litepal.crud.LitePalSupport (LitePal ORM, not served by any registry): base of
// the stored models; one table per subclass, the row id kept in baseObjId (see LitePalStore).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {

    /** Row id once saved or loaded, 0 before; transient so Gson and tables leave it out. */
    transient long baseObjId;

    private boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the model, or updates its row when it was already saved/loaded. */
    public boolean save() {
        if (isSaved() && update(baseObjId) > 0) {
            return true;
        }
        ContentValues values = LitePalStore.values(this);
        long rowId = LitePalStore.db(getClass()).insert(LitePalStore.tableName(getClass()),
                LitePalStore.ID, values);
        if (rowId == -1) {
            return false;
        }
        LitePalStore.setId(this, rowId);
        return true;
    }

    /** Writes the model's non-null fields into the row with the given id; returns the row count. */
    public int update(long id) {
        ContentValues values = LitePalStore.values(this);
        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = LitePalStore.db(getClass());
        return db.update(LitePalStore.tableName(getClass()), values, LitePalStore.ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Without conditions the same as save(). Otherwise every row matching the conditions
     * (where clause, then its arguments) gets the model's values; with no match it is saved.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        for (LitePalSupport row : rows) {
            update(row.baseObjId);
        }
        LitePalStore.setId(this, rows.get(0).baseObjId);
        return true;
    }
}

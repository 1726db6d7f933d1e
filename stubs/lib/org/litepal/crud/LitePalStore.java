// Part of the LitePal stand-in (LitePal ORM, not served by any registry): the SQLite store behind
// org.litepal.LitePal, FluentQuery and LitePalSupport. Tables are made from the model classes'
// fields by reflection; assets/litepal.xml gives the database name, version and mapped classes.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {

    /** Primary key column of every table; a model field named id mirrors it. */
    public static final String ID = "id";

    private static Context context;
    private static String dbName = "litepal.db";
    private static int version = 1;
    private static final List<String> mappings = new ArrayList<>();
    private static Helper helper;
    private static final Set<Class<?>> checkedTables = new HashSet<>();
    private static final Map<Class<?>, Map<String, Field>> columnCache = new HashMap<>();

    private LitePalStore() {
    }

    public static synchronized void initialize(Context ctx) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        checkedTables.clear();
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        readConfig();
    }

    private static void readConfig() {
        mappings.clear();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("dbname".equals(tag)) {
                    String name = parser.getAttributeValue(null, "value");
                    dbName = name.endsWith(".db") ? name : name + ".db";
                } else if ("version".equals(tag)) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(tag)) {
                    mappings.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: cannot read assets/litepal.xml", e);
        }
    }

    /** The open database, with the table of modelClass created/extended on first use. */
    public static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (helper == null) {
            helper = new Helper(context);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (modelClass != null && !checkedTables.contains(modelClass)) {
            createOrExtendTable(db, modelClass);
            checkedTables.add(modelClass);
        }
        return db;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, dbName, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createMapped(db);
        }

        /**
         * Upgrading only adds missing tables and columns here, whereas LitePal's own upgrade also
         * drops the tables of classes taken out of the mapping list and the columns of fields
         * taken out of a model class.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Rows are kept: missing tables and columns are added.
            createMapped(db);
        }

        private void createMapped(SQLiteDatabase db) {
            for (String name : mappings) {
                try {
                    createOrExtendTable(db, Class.forName(name, true, context.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("LitePal: mapped class not found: " + name, e);
                }
            }
        }
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static void createOrExtendTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        Map<String, Field> columns = columns(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (\"" + ID + "\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> c : columns.entrySet()) {
            sql.append(", \"").append(c.getKey()).append("\" ").append(sqlType(c.getValue().getType()));
        }
        db.execSQL(sql.append(')').toString());

        Set<String> existing = new HashSet<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = info.getColumnIndexOrThrow("name");
            while (info.moveToNext()) {
                existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Map.Entry<String, Field> c : columns.entrySet()) {
            if (!existing.contains(c.getKey().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + c.getKey() + "\" "
                        + sqlType(c.getValue().getType()));
            }
        }
    }

    /** SQLite type of a storable field type, or null when the field is not stored. */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    /** Stored fields (not the id) of the class and its superclasses below LitePalSupport. */
    private static synchronized Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> cached = columnCache.get(modelClass);
        if (cached != null) {
            return cached;
        }
        Map<String, Field> columns = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class && k != Object.class;
             k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase(ID)
                        || !seen.add(f.getName().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                f.setAccessible(true);
                columns.put(f.getName(), f);
            }
        }
        columnCache.put(modelClass, columns);
        return columns;
    }

    /** The model's own id field (any case), if it declares one. */
    private static Field idField(Class<?> modelClass) {
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class && k != Object.class;
             k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(ID)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    public static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The model's non-null stored values (null fields are left out). */
    static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> c : columns(model.getClass()).entrySet()) {
                Object v = c.getValue().get(model);
                String key = c.getKey();
                if (v == null) {
                    continue;
                }
                if (v instanceof String) {
                    values.put(key, (String) v);
                } else if (v instanceof Character) {
                    values.put(key, v.toString());
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(key, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(key, ((Number) v).longValue());
                } else if (v instanceof Date) {
                    values.put(key, ((Date) v).getTime());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Records the row id in the model and in its own id field. */
    static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        Field f = idField(model.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(model, (int) id);
            } else if (t == long.class || t == Long.class) {
                f.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds a model from the cursor's current row. */
    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            T model = newInstance(modelClass);
            for (Map.Entry<String, Field> c : columns(modelClass).entrySet()) {
                int index = cursor.getColumnIndex(c.getKey());
                if (index < 0) {
                    continue;
                }
                Field f = c.getValue();
                Class<?> t = f.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                } else if (t == String.class) {
                    f.set(model, cursor.getString(index));
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(index);
                    if (!s.isEmpty()) {
                        f.set(model, s.charAt(0));
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, cursor.getLong(index));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, cursor.getInt(index) != 0);
                } else if (t == double.class || t == Double.class) {
                    f.set(model, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    f.set(model, cursor.getFloat(index));
                } else if (t == Date.class) {
                    f.set(model, new Date(cursor.getLong(index)));
                }
            }
            if (model instanceof LitePalSupport) {
                setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: cannot build " + modelClass.getName(), e);
        }
    }

    /**
     * Uses the no-argument constructor, or else the one with the fewest parameters given
     * neutral values ("" for String, 0/false for numbers and booleans, null otherwise).
     */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (!c.isSynthetic() && (best == null || c.getParameterCount() < best.getParameterCount())) {
                best = c;
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(modelClass.getName() + " has no constructor");
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == String.class) {
                args[i] = "";
            } else if (t == boolean.class || t == Boolean.class) {
                args[i] = false;
            } else if (t == int.class || t == Integer.class) {
                args[i] = 0;
            } else if (t == long.class || t == Long.class) {
                args[i] = 0L;
            } else if (t == double.class || t == Double.class) {
                args[i] = 0d;
            } else if (t == float.class || t == Float.class) {
                args[i] = 0f;
            } else if (t == short.class || t == Short.class) {
                args[i] = (short) 0;
            } else if (t == byte.class || t == Byte.class) {
                args[i] = (byte) 0;
            } else if (t == char.class || t == Character.class) {
                args[i] = ' ';
            }
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }
}

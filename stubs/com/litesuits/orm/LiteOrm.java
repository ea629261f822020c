// Stand-in for the LiteOrm library (com.litesuits.orm): keeps objects in an SQLite database, one
// table per class named after it, one column per field (numbers, booleans and strings; other field
// types are not stored). A field named "id" of type int or long is the row key: left 0 on insert,
// SQLite numbers the row and the number is written back into the object. Values always go in as
// parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {

    private static final String KEY = "id";

    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * This stub only opens a plain SQLite database. LiteOrm's cascade instance also saves and
     * loads related objects linked through its mapping annotations, but here a field holding
     * another object is not stored at all.
     */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Inserts the object, replacing the row with the same key. */
    public synchronized long save(Object entity) {
        return insert(entity, ConflictAlgorithm.Replace);
    }

    public synchronized <T> int save(Collection<T> entities) {
        return insert(entities, ConflictAlgorithm.Replace);
    }

    public synchronized long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        String table = table(entity.getClass());
        Field key = keyField(entity.getClass());
        ContentValues values = toValues(entity, key != null && keyValue(entity, key) == 0);
        long rowId = db.insertWithOnConflict(table, null, values, conflictAlgorithm.getSqliteValue());
        if (rowId != -1 && key != null && keyValue(entity, key) == 0) {
            setKey(entity, key, rowId);
        }
        return rowId;
    }

    public synchronized <T> int insert(Collection<T> entities, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : entities) {
                if (insert(entity, conflictAlgorithm) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public synchronized <T> ArrayList<T> query(Class<T> type) {
        return read(type, db.query(table(type), null, null, null, null, null, null));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        return read(type, db.query(table(type), null, builder.getWhere(), builder.getWhereArgs(),
                null, null, null, builder.getLimit()));
    }

    /** Updates the row with the object's key; an object of a class without an "id" field updates nothing. */
    public synchronized int update(Object entity) {
        Field key = keyField(entity.getClass());
        String table = table(entity.getClass());
        if (key == null) {
            return 0;
        }
        return db.update(table, toValues(entity, false), KEY + "=?",
                new String[]{String.valueOf(keyValue(entity, key))});
    }

    public synchronized <T> int delete(Class<T> type, WhereBuilder where) {
        return db.delete(table(type), where.getWhere(), where.getWhereArgs());
    }

    public synchronized <T> int deleteAll(Class<T> type) {
        return db.delete(table(type), null, null);
    }

    // ---- table per class ----

    private String table(Class<?> type) {
        String name = type.getSimpleName();
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            boolean first = true;
            for (Field field : fields(type)) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append('"').append(field.getName()).append("\" ").append(columnType(field.getType()));
                if (isKey(field)) {
                    sql.append(" PRIMARY KEY");
                }
            }
            if (first) {
                sql.append("\"").append(KEY).append("\" INTEGER PRIMARY KEY");
            }
            db.execSQL(sql.append(")").toString());
        }
        return name;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static boolean isKey(Field field) {
        Class<?> type = field.getType();
        return KEY.equals(field.getName()) && (type == int.class || type == Integer.class
                || type == long.class || type == Long.class);
    }

    private static Field keyField(Class<?> type) {
        for (Field field : fields(type)) {
            if (isKey(field)) {
                return field;
            }
        }
        return null;
    }

    private static long keyValue(Object entity, Field key) {
        try {
            Object value = key.get(entity);
            return value == null ? 0 : ((Number) value).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setKey(Object entity, Field key, long rowId) {
        try {
            Class<?> type = key.getType();
            key.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ContentValues toValues(Object entity, boolean skipKey) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(entity.getClass())) {
                if (skipKey && isKey(field)) {
                    continue;
                }
                Object value = field.get(entity);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Number && !(value instanceof Float || value instanceof Double)) {
                    values.put(name, ((Number) value).intValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> ArrayList<T> read(Class<T> type, Cursor cursor) {
        ArrayList<T> result = new ArrayList<>();
        try {
            List<Field> fields = fields(type);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column < 0 || cursor.isNull(column)) {
                        continue;
                    }
                    field.set(entity, columnValue(cursor, column, field.getType()));
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object columnValue(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        }
        return cursor.getString(column);
    }
}

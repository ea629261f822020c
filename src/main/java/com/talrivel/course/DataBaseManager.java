/*
 * Wraps one LiteOrm database file named "record.db" behind a lazily created singleton. The first
 * getInstance() call runs the private constructor, which opens the database with the application
 * context. Every method then passes its arguments to that shared LiteOrm handle. The query and
 * delete helpers build a one-column condition from a column name and one bound value.
 */
package com.talrivel.course;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrivel.base.DemoApplication;

import java.util.ArrayList;
import java.util.List;

public class DataBaseManager {

    private static DataBaseManager ourInstance;
    /**
     * Static, but assigned only by the constructor, so it is usable only after getInstance() has
     * been called once.
     */
    private static LiteOrm liteOrm;

    public static DataBaseManager getInstance() {
        if (ourInstance == null) {
            synchronized (DataBaseManager.class) {
                if (ourInstance == null) {
                    ourInstance = new DataBaseManager();
                }
            }
        }
        return ourInstance;
    }
    private DataBaseManager() {
        // Cascade mode makes LiteOrm also handle related entities that are mapped through its
        // annotations.
        liteOrm = LiteOrm.newCascadeInstance(DemoApplication.getInstance(), "record.db");
    }

    /**
     * 单条插入
     */
    public <T> long insert(T t) {
        return liteOrm.save(t);
    }

    public <T> long insertOrReplace(T t) {
        // Uses SQL's REPLACE conflict rule, so a row that clashes on a unique key is replaced
        // rather than rejected.
        return liteOrm.insert(t, ConflictAlgorithm.Replace);
    }


    public <T> void insertAll(List<T> data) {
        liteOrm.save(data);
    }

    public <T> void insertOrReplaceAll(ArrayList<T> data) {
        liteOrm.insert(data, ConflictAlgorithm.Replace);
    }


    public <T> ArrayList<T> getQueryAll(Class<T> type) {
        return liteOrm.query(type);
    }

    public <T> ArrayList<T> getQueryByWhere(Class<T> type, String key, Object values) {
        // The column name is joined into the SQL and the value is bound: key "taskId" with value 5
        // gives "taskId=?" with argument 5.
        return liteOrm.query(new QueryBuilder<T>(type).where(key + "=?", new Object[]{values}));
    }
    public  void update(DownLoadBean mDownLoadBean){
        liteOrm.update(mDownLoadBean);

    }

    public <T> ArrayList<T> getQueryFuzzy(Class<T> type, String key, Object values) {
        // Wraps the value for a substring match: "java" becomes "%java%". The value goes through
        // string concatenation, so null turns into "%null%".
        return liteOrm.query(new QueryBuilder<T>(type).where(key + " LIKE ?", new String[]{"%" + values + "%"}));
    }

    public <T> ArrayList<T> getQueryByWhereLength(Class<T> type, String key, Object values, int start, int length) {
        // start is the offset and length the row count: start 20 and length 10 return matches 21
        // to 30.
        return liteOrm.query(new QueryBuilder<T>(type).where(key + "=?", new Object[]{values}).limit(start, length));
    }


    public <T> void deleteWhere(Class<T> type, String key, Object values) {
        liteOrm.delete(type, WhereBuilder.create(type).where(key + "=?", new Object[]{values}));
    }


    public <T> void deleteAll(Class<T> type) {
        liteOrm.deleteAll(type);
    }

}

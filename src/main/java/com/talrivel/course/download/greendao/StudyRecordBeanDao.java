/*
 * Maps StudyRecordBean objects to rows of the STUDY_RECORD_BEAN table for greenDAO. createTable
 * and dropTable manage the schema. The inherited AbstractDao operations call bindValues to write
 * an entity into a prepared statement, readKey and readEntity to build or refill one from a cursor
 * row, and updateKeyAfterInsert to store the new row id. Column order is fixed at id, recordId,
 * userId, duration, and Properties ordinals, bind indices (ordinal plus one) and cursor positions
 * (offset plus ordinal) all follow it.
 */
package com.talrivel.course.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrivel.course.download.entity.StudyRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDY_RECORD_BEAN".
 */
public class StudyRecordBeanDao extends AbstractDao<StudyRecordBean, Long> {

    public static final String TABLENAME = "STUDY_RECORD_BEAN";

    /**
     * Properties of entity StudyRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, which is stored in the "_id"
         * column rather than in a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, Integer.class, "recordId", false, "RECORD_ID");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property Duration = new Property(3, Integer.class, "duration", false, "DURATION");
    }


    public StudyRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StudyRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so createTable(db, true) can run
        // against an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (RECORD_ID, USER_ID) makes a plain insert of a second row with the
        // same pair fail. SQLite treats NULLs as distinct in a unique index, so rows with a null
        // recordId or userId are not limited by it. DESC only sets the index order, not
        // uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORD_ID\" INTEGER," + // 1: recordId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"DURATION\" INTEGER);"); // 3: duration
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STUDY_RECORD_BEAN_RECORD_ID_DESC_USER_ID_DESC ON \"STUDY_RECORD_BEAN\"" +
                " (\"RECORD_ID\" DESC,\"USER_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyRecordBean entity) {
        // The statement may be reused, so earlier bindings are cleared first. A null field is then
        // left unbound and stored as NULL, and a null id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(4, duration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyRecordBean entity) {
        // Binds exactly like the DatabaseStatement overload. Both must keep the same order and
        // indices, or rows written through the two paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(4, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider row. A NULL _id yields
        // a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StudyRecordBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. The isNull checks turn a SQL NULL into null in the
        // entity instead of a number.
        StudyRecordBean entity = new StudyRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // recordId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // duration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudyRecordBean entity, int offset) {
        // Refills an existing object in place with the same column mapping, overwriting every
        // field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudyRecordBean entity, long rowId) {
        // Runs after an insert. Because _id is the INTEGER PRIMARY KEY, the row id is the _id
        // value, so the entity receives its generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StudyRecordBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StudyRecordBean entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. An entity
        // that has not been inserted yet has a null id and reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

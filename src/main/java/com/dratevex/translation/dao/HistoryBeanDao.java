/*
 * Maps HistoryBean objects to rows of the HISTORY_BEAN table for greenDAO. createTable and
 * dropTable manage the schema, bindValues copies an entity's fields into an insert or update
 * statement, and readEntity and readKey copy them back out of a cursor. Four things must list the
 * columns in the same order: the Properties ordinals, the CREATE statement, the bind positions
 * (each one higher) and the cursor offsets.
 */
package com.dratevex.translation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratevex.translation.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN", in greenDAO's generated shape.
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so renaming the table
     * means changing those strings as well.
     */
    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal equals the cursor offset in readEntity and is one below the bind position. Id is
         * the only key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Origin = new Property(1, String.class, "origin", false, "ORIGIN");
        public final static Property Translate = new Property(2, String.class, "translate", false, "TRANSLATE");
        public final static Property OriginLau = new Property(3, String.class, "originLau", false, "ORIGIN_LAU");
        public final static Property TranslateLau = new Property(4, String.class, "translateLau", false, "TRANSLATE_LAU");
        /**
         * Primitive long matches the NOT NULL TIME column, so every row has a time and readEntity
         * reads it without a null check.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS", so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGIN\" TEXT," + // 1: origin
                "\"TRANSLATE\" TEXT," + // 2: translate
                "\"ORIGIN_LAU\" TEXT," + // 3: originLau
                "\"TRANSLATE_LAU\" TEXT," + // 4: translateLau
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Clearing first matters because a null field is skipped below. Without the clear, that
        // position would keep the previous entity's value; with it, the position binds as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, so SQLite assigns the next AUTOINCREMENT id on
            // insert.
            stmt.bindLong(1, id);
        }
        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(2, origin);
        }
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(3, translate);
        }
        String originLau = entity.getOriginLau();
        if (originLau != null) {
            stmt.bindString(4, originLau);
        }
        String translateLau = entity.getTranslateLau();
        if (translateLau != null) {
            stmt.bindString(5, translateLau);
        }
        // Bind positions are 1-based: time, ordinal 5, binds at 6.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Wraps the raw SQLite statement so both overloads share one binding body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row start partway along a wider cursor; with offset 3 the id is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        HistoryBean entity = new HistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrigin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginLau(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslateLau(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The isNull check is left out here because the column is NOT NULL.
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // The new row id becomes the entity's id, so a later update or delete of the same object
        // reaches that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryBean entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // Unlike getKey, this requires a non-null entity because it dereferences it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates against these rows.
        return true;
    }
}

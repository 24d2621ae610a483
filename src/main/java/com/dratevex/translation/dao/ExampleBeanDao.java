/*
 * Maps ExampleBean to EXAMPLE_BEAN, a table with two nullable text columns and no key column. The
 * key type is Void, so the key methods all return null or false; rows are only written through
 * bindValues and read through readEntity by position. Column positions run 0 and 1 for properties
 * and cursor offsets, and 1 and 2 for statement bindings.
 */
package com.dratevex.translation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratevex.translation.bean.ExampleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAMPLE_BEAN", in greenDAO's generated shape. The entity has no key.
 */
public class ExampleBeanDao extends AbstractDao<ExampleBean, Void> {

    public static final String TABLENAME = "EXAMPLE_BEAN";

    /**
     * Properties of entity ExampleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Origin takes ordinal 0 because the table has no id column before it.
         */
        public final static Property Origin = new Property(0, String.class, "origin", false, "ORIGIN");
        public final static Property Translate = new Property(1, String.class, "translate", false, "TRANSLATE");
    }

    public ExampleBeanDao(DaoConfig config) {
        super(config);
    }

    public ExampleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No primary key is declared; SQLite still keeps its implicit rowid, but no field here
        // maps to it.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAMPLE_BEAN\" (" + //
                "\"ORIGIN\" TEXT," + // 0: origin
                "\"TRANSLATE\" TEXT);"); // 1: translate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAMPLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExampleBean entity) {
        // Cleared so that a null field does not keep the previous entity's value on a reused
        // statement.
        stmt.clearBindings();
        String origin = entity.getOrigin();
        if (origin != null) {
            // A null origin leaves position 1 unbound, so NULL is stored; translate works the same
            // way at position 2.
            stmt.bindString(1, origin);
        }
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(2, translate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExampleBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read.
        return null;
    }

    @Override
    public ExampleBean readEntity(Cursor cursor, int offset) {
        ExampleBean entity = new ExampleBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExampleBean entity, int offset) {
        // Columns are read at offset and offset + 1, so the pair can sit anywhere in a wider
        // cursor.
        entity.setOrigin(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTranslate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The rowId from the insert is dropped because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ExampleBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ExampleBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ExampleBean entity) {
        // No entity ever reports a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

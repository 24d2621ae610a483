/*
 * Lazily opens one greenDAO session on the qrcode_db database through a double-checked singleton.
 * UpgradeHelper handles a schema change in four steps: it copies each listed DAO table into a
 * T_TEMP table, drops and recreates all tables, copies back the columns both schemas share, and
 * fills new columns that have the d flag with a literal. Data in columns dropped from the schema
 * goes away with the temp table.
 */
package app.storage;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dratevex.translation.MApplication;
import com.dratevex.translation.dao.DaoMaster;
import com.dratevex.translation.dao.DaoSession;
import com.dratevex.translation.dao.HistoryBeanDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class DbManager {
    public SQLiteDatabase database;
    public DaoSession session;

    public DbManager() {
        // Opening the writable database runs onUpgrade first when the stored schema version is
        // older than DaoMaster's.
        UpgradeHelper helper = new UpgradeHelper(MApplication.instance, "qrcode_db", null);
        //获取可写数据库
        database = helper.getWritableDatabase();
        // setLocale sets the locale SQLite uses for its LOCALIZED collation.
        database.setLocale(Locale.CHINESE);
        DaoMaster daoMaster = new DaoMaster(database);
        //获取Dao对象管理者
        session = daoMaster.newSession();
    }

    /**
     * volatile lets other threads see the fully built instance, which the unlocked first check in
     * getSession relies on.
     */
    public static volatile DbManager instance;

    /**
     * The first call builds the manager on the calling thread, possibly opening and upgrading the
     * database there; later calls return the same session without locking.
     */
    public static DaoSession getSession() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance.session;
    }

    public static class UpgradeHelper extends DaoMaster.OpenHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The factory argument is not forwarded; null goes to the superclass.
            super(context, name,null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An a_3 whose a creates all greenDAO tables and whose b drops them, passing the flag
            // straight through.
            a.c.a.a.a.a_2.a_3 listener = new a.c.a.a.a.a_2.a_3() {
                @Override
                public void a(Database db, boolean ifNotExists) {
                    // 将所有表都在这创建一次 防止遗漏
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void b(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            };
            // 需要更新表时 添加Dao对象到此处
            Class[] daoClasses = new Class[]{HistoryBeanDao.class};
            // The listener is kept in static a_5 only through a WeakReference and is read back
            // below.
            a.c.a.a.a.a_2.a_5 = new WeakReference<>(listener);
            Database database = new StandardDatabase(db);
            // 将旧表数据复制到临时表
            for (Class daoClass : daoClasses) {
                DaoConfig config = new DaoConfig(database, daoClass);
                String tableName = config.tablename;
                // Only a table that passes a_2.a with false is copied; the temp table is checked
                // with true further down.
                if (a.c.a.a.a.a_2.a(database, false, tableName)) {
                    try {
                        String tempTableName = config.tablename.concat("_TEMP");
                        // Dropping any existing T_TEMP first keeps the CREATE from failing on a
                        // table of that name.
                        database.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // CREATE … AS SELECT copies rows and column names but not constraints; a
                        // SQLException here skips the table, so its rows are not restored.
                        database.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                    } catch (SQLException e) {
                    }
                }
            }
            // 重建所有表
            a.c.a.a.a.a_2.a_3 recreateListener = null;
            // If the weak reference has been cleared, the static a_2.b calls with "dropTable" and
            // "createTable" are applied to daoClasses instead.
            WeakReference<a.c.a.a.a.a_2.a_3> listenerRef = a.c.a.a.a.a_2.a_5;
            if (listenerRef != null) {
                recreateListener = listenerRef.get();
            }
            if (recreateListener != null) {
                // All tables are dropped and recreated empty, but only those in daoClasses were
                // copied, so other tables lose their rows.
                recreateListener.b(database, true);
                recreateListener.a(database, false);
            } else {
                a.c.a.a.a.a_2.b(database, "dropTable", true, daoClasses);
                a.c.a.a.a.a_2.b(database, "createTable", false, daoClasses);
            }
            // 从临时表恢复数据
            for (Class daoClass : daoClasses) {
                String tableName = new DaoConfig(database, daoClass).tablename;
                String tempTableName = tableName.concat("_TEMP");
                if (a.c.a.a.a.a_2.a(database, true, tempTableName)) {
                    try {
                        List<a.c.a.a.a.a_2.b_2> newColumns = a.c.a.a.a.a_2.b_2.a(database, tableName);
                        List<a.c.a.a.a.a_2.b_2> tempColumns = a.c.a.a.a.a_2.b_2.a(database, tempTableName);
                        List<String> selectColumns = new ArrayList<>(newColumns.size());
                        List<String> intoColumns = new ArrayList<>(newColumns.size());
                        // Shared columns are matched through contains, so b_2's equals decides the
                        // match. For example, temp columns A, B, C and new columns A, B, D copy A
                        // and B.
                        for (a.c.a.a.a.a_2.b_2 column : tempColumns) {
                            if (newColumns.contains(column)) {
                                String columnName = "`" + column.b + "`";
                                intoColumns.add(columnName);
                                selectColumns.add(columnName);
                            }
                        }
                        // 新增的非空列使用默认值
                        for (a.c.a.a.a.a_2.b_2 column : newColumns) {
                            // A new column with d set takes e as a quoted literal, or '' when e is
                            // null, as in 'x' AS `D`; other new columns get their SQL default.
                            if (column.d && !tempColumns.contains(column)) {
                                String columnName = "`" + column.b + "`";
                                intoColumns.add(columnName);
                                selectColumns.add((column.e != null ? "'" + column.e + "' AS " : "'' AS ") + columnName);
                            }
                        }
                        // With no matching columns the copy is skipped, but the temp table is
                        // still dropped.
                        if (intoColumns.size() != 0) {
                            // REPLACE INTO keeps the later row when two rows clash on a unique
                            // key, instead of failing.
                            database.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns)
                                    + ") SELECT " + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                        }
                        // A SQLException earlier in this block skips this drop; the table is
                        // temporary and ends with the connection.
                        database.execSQL("DROP TABLE " + tempTableName);
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }
}

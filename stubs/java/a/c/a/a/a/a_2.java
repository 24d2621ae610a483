package a.c.a.a.a;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in, under the name DbManager uses, for the greenDAO migration helper that no reachable
 * registry serves: it tells whether a table exists, calls a static DAO method on each DAO class,
 * and lists a table's columns.
 */
public final class a_2 {
    /** Recreates the schema: a creates every table, b drops every table. */
    public interface a_3 {
        void a(Database db, boolean ifNotExists);

        void b(Database db, boolean ifExists);
    }

    public static WeakReference<a_3> a_5;

    private a_2() {
    }

    /** Whether the table exists, looked up in the temporary schema when isTemp is set. */
    public static boolean a(Database db, boolean isTemp, String table) {
        if (db == null || table == null || table.isEmpty()) {
            return false;
        }
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Calls the static method (Database, boolean), such as dropTable or createTable, of each DAO. */
    public static void b(Database db, String methodName, boolean flag, Class... daoClasses) {
        for (Class daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(daoClass.getName() + "." + methodName, e);
            }
        }
    }

    /** One column as PRAGMA table_info reports it; two are equal when their names are. */
    public static final class b_2 {
        public int a;
        public String b;
        public String c;
        public boolean d;
        public String e;
        public boolean f;

        public static List<b_2> a(Database db, String table) {
            List<b_2> columns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    b_2 column = new b_2();
                    column.a = cursor.getInt(cursor.getColumnIndexOrThrow("cid"));
                    column.b = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    column.c = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    column.d = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1;
                    column.e = cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"));
                    column.f = cursor.getInt(cursor.getColumnIndexOrThrow("pk")) == 1;
                    columns.add(column);
                }
            } finally {
                cursor.close();
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && b != null && b.equals(((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return b == null ? 0 : b.hashCode();
        }
    }
}

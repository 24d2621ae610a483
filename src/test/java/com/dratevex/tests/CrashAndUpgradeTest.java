/*
 * Checks the app's default uncaught-exception handler and the upgrade of an old database file. The
 * two crash tests throw on a worker thread, wait for it to end, and then read back the log the
 * handler wrote under the crash folder of either cache. The upgrade test builds a version-1
 * HISTORY_BEAN table by hand and closes it. It then lets DbManager open that file on the first
 * session access and compares the rows it loads.
 */
package com.dratevex.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.storage.CrashHandler;
import app.storage.DbManager;

import com.dratevex.translation.bean.HistoryBean;
import com.dratevex.translation.dao.DaoMaster;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The crash log, and opening a database of an older schema. */
public class CrashAndUpgradeTest extends AppTest {

    /**
     * Looks in both the internal and the external cache, so the count holds wherever the log was
     * written. A null external cache or a missing crash folder adds nothing, and only names of the
     * form crash-<anything>-<digits>.log count.
     */
    private static List<File> crashLogs() {
        List<File> logs = new ArrayList<>();
        for (File cache : new File[]{app().getCacheDir(), app().getExternalCacheDir()}) {
            File[] found = cache == null ? null : new File(cache, "crash").listFiles();
            if (found != null) {
                for (File log : found) {
                    if (log.getName().matches("crash-.*-\\d+\\.log")) {
                        logs.add(log);
                    }
                }
            }
        }
        return logs;
    }

    /**
     * join makes the crash, its logging and the hand-on finish before the caller asserts. The
     * ArithmeticException cause lets the log be checked for the chained trace as well.
     */
    private static void crashOnAWorkerThread(String message) throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException(message, new ArithmeticException("cause"));
        });
        worker.start();
        worker.join();
    }

    @Test
    public void anUncaughtExceptionIsLoggedToastedAndHandedOn() throws Exception {
        // The handler must already be the JVM default before any crash happens.
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> handedOn = new ArrayList<>();
        // The handed-on handler is replaced by a recorder, so the crash goes no further and the
        // test can count what arrives.
        CrashHandler.instance.defaultHandler = (thread, error) -> handedOn.add(error);

        crashOnAWorkerThread("boom");
        assertEquals(1, handedOn.size());
        assertEquals("boom", handedOn.get(0).getMessage());
        List<File> logs = crashLogs();
        // One crash gives exactly one matching log file.
        assertEquals(1, logs.size());
        String log = new String(Files.readAllBytes(logs.get(0).toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("versionName=1.0"));
        assertTrue(log.contains("MODEL="));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
        assertTrue(log.contains("java.lang.ArithmeticException: cause"));
        // The toast is read only after idling, so it is expected to be posted to the main thread
        // rather than shown on the crashing worker.
        idleFor(10);
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoPreviousHandlerTheCrashIsStillLogged() throws Exception {
        // With no handler to hand on to, the crash must still reach the log file.
        CrashHandler.instance.defaultHandler = null;
        crashOnAWorkerThread("alone");
        assertEquals(1, crashLogs().size());
    }

    @Test
    public void anOlderDatabaseKeepsItsHistoryRows() {
        File path = app().getDatabasePath("qrcode_db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // schema version 1: no TRANSLATE_LAU and no TIME yet
        old.execSQL("CREATE TABLE \"HISTORY_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"ORIGIN\" TEXT,\"TRANSLATE\" TEXT,\"ORIGIN_LAU\" TEXT,\"OLD_NOTE\" TEXT)");
        old.execSQL("INSERT INTO HISTORY_BEAN (ORIGIN, TRANSLATE, ORIGIN_LAU, OLD_NOTE) VALUES (?, ?, ?, ?)",
                new Object[]{"你好", "hello", "zh", "x"});
        old.execSQL("INSERT INTO HISTORY_BEAN (ORIGIN, TRANSLATE, ORIGIN_LAU, OLD_NOTE) VALUES (?, ?, ?, ?)",
                new Object[]{"谢谢", "thank you", "zh", "y"});
        // The stored version 1 is what sends the first open down the upgrade path to
        // DaoMaster.SCHEMA_VERSION.
        old.setVersion(1);
        old.close();

        // The first session access opens and upgrades the file. Old columns keep their values, and
        // the new ones read as null (TRANSLATE_LAU) and 0 (TIME), as row 0 shows.
        List<HistoryBean> rows = DbManager.getSession().getHistoryBeanDao().loadAll();
        assertEquals(DaoMaster.SCHEMA_VERSION, DbManager.instance.database.getVersion());
        assertEquals(2, rows.size());
        assertEquals("你好", rows.get(0).getOrigin());
        assertEquals("thank you", rows.get(1).getTranslate());
        assertEquals("zh", rows.get(1).getOriginLau());
        assertNull(rows.get(0).getTranslateLau());
        assertEquals(0L, rows.get(0).getTime());
        // the other tables are there again, empty
        assertEquals(0, DbManager.getSession().getCollectBeanDao().count());
    }
}

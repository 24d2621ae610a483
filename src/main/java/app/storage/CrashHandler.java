/*
 * Collects app version details and every readable static field of Build into infos when an
 * exception goes uncaught. It also posts a toast of the message to the main looper. It then writes
 * those details, the stack trace and each cause's trace to a timestamped log under a crash folder
 * in the external cache, falling back to the internal cache. Finally it passes the exception to
 * defaultHandler, or sleeps three seconds when none is set. context must be set before a crash,
 * since only a missing package is caught there.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dratevex.translation.MApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * When null, uncaughtException sleeps instead of passing the exception on.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    @SuppressLint("StaticFieldLeak")
    public static CrashHandler instance = null;
    public Context context;
    /**
     * Keyed by name and reused across calls, so a later value overwrites an earlier one; HashMap
     * order decides the line order in the log.
     */
    public Map<String, String> infos = new HashMap<>();
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public String tag = CrashHandler.class.getSimpleName();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (pi != null) {
                    // A null versionName is stored as the string "null"; versionCode becomes text
                    // by concatenation.
                    String versionName = pi.versionName == null ? "null" : pi.versionName;
                    String versionCode = pi.versionCode + "";
                    infos.put("versionName", versionName);
                    infos.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Static fields are read with get(null); a field whose read or toString throws, for
            // example one holding null, is skipped.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    infos.put(field.getName(), field.get(null).toString());
                } catch (Exception ignored) {
                }
            }
            try {
                // The crashing thread may have no looper, and a toast needs one, so it is posted
                // to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new CrashMessageTask(this, ex));
            } catch (Exception ignored) {
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : infos.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("\n");
            }
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            // After the top trace, each cause down the chain gets its own full trace appended.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            // Closing flushes the PrintWriter into the StringWriter before its text is read.
            printWriter.close();
            sb.append(writer.toString());
            try {
                long timestamp = System.currentTimeMillis();
                String time = dateFormat.format(new Date());
                // The millisecond time follows the second-level date, so two crashes in the same
                // second still get distinct file names.
                String fileName = "crash-" + time + "-" + timestamp + ".log";
                String dirPath;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    try {
                        // getExternalCacheDir can return null even when storage is mounted; the
                        // resulting exception falls back to the internal cache.
                        dirPath = MApplication.instance.getExternalCacheDir().getAbsolutePath();
                    } catch (Exception e) {
                        dirPath = MApplication.instance.getCacheDir().getAbsolutePath();
                    }
                } else {
                    dirPath = MApplication.instance.getCacheDir().getAbsolutePath();
                }
                dirPath = dirPath + "/crash/";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    // If the folder cannot be made, opening the file throws and the outer catch
                    // drops the report.
                    dir.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(dirPath + fileName)) {
                    fos.write(sb.toString().getBytes());
                }
            } catch (Exception ignored) {
            }
        }
        // This also runs when ex is null, so no report is written but delegation still happens.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException ignored) {
            }
        }
    }
}

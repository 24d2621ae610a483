package common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Small helpers the screens share: toasts, status bar, network state, assets, JSON lists, and the
 * splash ad settings stored in ad_config.
 */
public class ToastUtils {

    /** The guide click settings as last read from ad_config; null until read or after a change. */
    private static Integer allGuideClick;
    private static Integer guideClick;

    /** Shows a short toast; from a worker thread it is posted to the main thread. */
    public static void showToast(Context context, String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    /** Lets the status bar take a colour: no translucent bar, and the window draws its background. */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Lays the content out under a transparent status bar. */
    public static void makeStatusBarTransparent(Activity activity) {
        initStatusBar(activity);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The asset's text as UTF-8, or null when it cannot be read. */
    public static String readAssetText(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> parseJsonList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }

    /** A splash ad is shown only to a user who has agreed to the privacy policy. */
    public static boolean isAdAllowed(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("private_agree", false);
    }

    public static int getAllGuideClick(Context context) {
        if (allGuideClick == null) {
            allGuideClick = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("all_guide_click", 0);
        }
        return allGuideClick;
    }

    public static int getGuideClick(Context context) {
        if (guideClick == null) {
            guideClick = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("guide_click", 0);
        }
        return guideClick;
    }

    /** Drops the guide click settings read so far, so the next read takes the stored ones. */
    public static void onGuideClickConfigChanged(Context context) {
        allGuideClick = null;
        guideClick = null;
    }
}

/*
 * Launches the launcher activity through AppTest's launch() and runs five rounds of idle time,
 * switching to each activity the current screen starts. It then draws the last screen, plus any
 * dialog still showing, into one bitmap and saves it as a PNG.
 */
package com.dratevex.tests;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: opens the app as the launcher does, with the stand-in servers up, lets it run
 * for a few seconds as a phone would, prints the screen that shows and saves it as target/start.png.
 * It clicks nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = launch().get();
        // Each round idles one second, then sleeps 300 ms of real time so other threads can post
        // back, then runs whatever they queued on the main looper.
        for (int second = 0; second < 5; second++) {
            idleFor(1000);
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            // At most one started activity is taken per round, and it replaces screen for the
            // later rounds and for the picture.
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("Showing: " + screen.getClass().getSimpleName()
                + (dialogShown ? " with " + dialog.getClass().getSimpleName() : ""));

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogShown) {
            View panel = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            // The panel is centred over a translucent black scrim: a 1080x1920 root and a 900x600
            // panel put it at (90, 660).
            canvas.translate((root.getWidth() - panel.getWidth()) / 2f, (root.getHeight() - panel.getHeight()) / 2f);
            panel.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}

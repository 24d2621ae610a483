/*
 * Moves from the welcome screen to the main screen by starting the main activity and then
 * finishing the welcome one.
 */
package app.ui.listener;

import android.content.Intent;

import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.activity.WelcomeActivity;

public final class OpenMainRunnable implements Runnable {
    public final WelcomeActivity welcomeActivity;

    public OpenMainRunnable(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final void run() {
        welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
        // Finishing removes the welcome screen from the back stack, so pressing back on the main
        // screen does not return to it.
        welcomeActivity.finish();
    }
}

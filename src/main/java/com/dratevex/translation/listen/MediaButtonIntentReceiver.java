/*
 * Receives broadcast intents and passes each one to a static helper. The helper tests for the
 * media-button action and an attached key event, and returns false on every path.
 */
package com.dratevex.translation.listen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    public static boolean handleMediaButtonIntent(Intent intent) {
        // Calling equals on the constant keeps a null action from throwing; a null intent would
        // still throw when getAction is called on it.
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent == null) {
                return false;
            }
            keyEvent.getKeyCode();
            keyEvent.getAction();
            return false;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The boolean result is not used, so this receiver does not change how the broadcast is
        // delivered.
        handleMediaButtonIntent(intent);
    }
}

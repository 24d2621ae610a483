/*
 * Translation event receiver that keeps the main activity and the text sent for translation.
 * SaveTranslationRunnable reads both through its owner field.
 */
package app.ui.listener;

import app.translate.network.TranslationEvent;

import com.dratevex.translation.activity.MainActivity;

public class TranslationCallback implements TranslationEvent {
    public final MainActivity mainActivity;
    public final String text;

    public TranslationCallback(MainActivity mainActivity, String text) {
        this.mainActivity = mainActivity;
        this.text = text;
    }
}

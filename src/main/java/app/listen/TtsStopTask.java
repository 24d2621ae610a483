/*
 * Runnable that stops any current speech on the service's TextToSpeech engine, doing nothing while
 * that field is still null.
 */
package app.listen;

import android.speech.tts.TextToSpeech;

import com.dratevex.translation.listen.ReadAloudService;

public final class TtsStopTask implements Runnable {
    @Override
    public final void run() {
        TextToSpeech tts = service.textToSpeech;
        if (tts != null) {
            tts.stop();
        }
    }

    public TtsStopTask(ReadAloudService service) {
        this.service = service;
    }

    public final ReadAloudService service;
}

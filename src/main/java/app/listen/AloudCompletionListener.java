/*
 * When a clip finishes playing, stops the scheduled progress updates, resets the player so it can
 * be loaded again, and posts the NEXT status on the RxBus "aloud_state" topic.
 */
package app.listen;

import android.media.MediaPlayer;

import com.hwangjr.rxbus.RxBus;
import com.dratevex.translation.listen.ReadAloudService;

public final class AloudCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        service.progressHandler.removeCallbacks(service.progressUpdater);
        mp.reset();
        RxBus.get().post("aloud_state", ReadAloudService.Status.NEXT);
    }

    public AloudCompletionListener(ReadAloudService service) {
        this.service = service;
    }

    public final ReadAloudService service;
}

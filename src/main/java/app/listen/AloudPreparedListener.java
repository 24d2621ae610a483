/*
 * Once the player has loaded its source, starts it at the service's saved progress and marks the
 * service prepared. It then posts the PLAY status, the total duration and the current position
 * over RxBus, and schedules the first progress update one second later.
 */
package app.listen;

import android.media.MediaPlayer;

import com.hwangjr.rxbus.RxBus;
import com.dratevex.translation.listen.ReadAloudService;

public final class AloudPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        // seekTo takes milliseconds, so progress is used as a position in ms; with 0 playback
        // starts from the beginning.
        mp.seekTo(service.progress);
        service.prepared = true;
        RxBus.get().post("aloud_state", ReadAloudService.Status.PLAY);
        RxBus.get().post("audioSize", mp.getDuration());
        RxBus.get().post("audioDur", mp.getCurrentPosition());
        service.progressHandler.postDelayed(service.progressUpdater, 1000);
    }

    public AloudPreparedListener(ReadAloudService service) {
        this.service = service;
    }

    public final ReadAloudService service;
}

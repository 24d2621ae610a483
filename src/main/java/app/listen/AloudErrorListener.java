package app.listen;

import android.media.MediaPlayer;

import com.dratevex.translation.listen.ReadAloudService;

public final class AloudErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Shows the error toast through mainHandler, stops reading and resets the player;
        // returning true reports the error as handled, so the completion listener does not run.
        service.mainHandler.post(new PlayErrorToast(service));
        service.stopAloud(Boolean.TRUE);
        mp.reset();
        return true;
    }

    public AloudErrorListener(ReadAloudService readAloudService) {
        this.service = readAloudService;
    }

    public final ReadAloudService service;
}

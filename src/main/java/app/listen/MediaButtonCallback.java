/*
 * Passes each media button event from a MediaSessionCompat to the static handler on
 * MediaButtonIntentReceiver, keeping the service only as a field.
 */
package app.listen;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.dratevex.translation.listen.MediaButtonIntentReceiver;
import com.dratevex.translation.listen.ReadAloudService;

public class MediaButtonCallback extends MediaSessionCompat.Callback {

    public final ReadAloudService service;

    public MediaButtonCallback(ReadAloudService service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        MediaButtonIntentReceiver.handleMediaButtonIntent(mediaButtonEvent);
        // Returning false reports the event as not consumed by this callback.
        return false;
    }
}

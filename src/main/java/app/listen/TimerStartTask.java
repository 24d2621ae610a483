/*
 * Runnable that, only while reading is running and not paused, starts ReadAloudService with the
 * action updateTimer and a minute extra of -1; otherwise it does nothing.
 */
package app.listen;

import android.content.Intent;

import com.dratevex.translation.listen.ReadAloudService;

public final class TimerStartTask implements Runnable {
    @Override
    public final void run() {
        if (!service.paused && ReadAloudService.running) {
            Intent intent = new Intent(service, ReadAloudService.class);
            intent.setAction("updateTimer");
            intent.putExtra("minute", -1);
            service.startService(intent);
        }
    }

    public TimerStartTask(ReadAloudService service) {
        this.service = service;
    }

    public final ReadAloudService service;
}

/*
 * Runnable that calls restoreVolume on the service's VolumeController, so its thread blocks while
 * any running fade is cancelled and the new fade runs.
 */
package app.listen;

import com.dratevex.translation.listen.ReadAloudService;

public final class ScheduledVolumeRestoreTask implements Runnable {

    @Override
    public final void run() {
        service.volumeController.restoreVolume();
    }

    public ScheduledVolumeRestoreTask(ReadAloudService readAloudService) {
        this.service = readAloudService;
    }

    public final ReadAloudService service;
}

/*
 * Runnable that runs restoreVolume on the service's VolumeController, blocking its thread until
 * any running fade is cancelled and the new one finishes.
 */
package app.listen;

import com.dratevex.translation.listen.ReadAloudService;

public final class VolumeRestoreTask implements Runnable {
    @Override
    public final void run() {
        service.volumeController.restoreVolume();
    }

    public VolumeRestoreTask(ReadAloudService service) {
        this.service = service;
    }

    public final ReadAloudService service;
}

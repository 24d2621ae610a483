/*
 * Runnable that cancels any fade already running on the service's VolumeController and waits for
 * it to end. If no fade was running, it first saves the current level. It then fades from 1 up to
 * savedVolume and sets the stream to exactly savedVolume.
 */
package app.listen;

import com.dratevex.translation.listen.ReadAloudService;

public final class VolumeFadeTask implements Runnable {


    @Override
    public final void run() {
        VolumeController controller = service.volumeController;
        if (controller.fading) {
            controller.cancelled = true;
        } else {
            controller.saveVolume();
        }
        // Polls every 10 ms until the running fade sees cancelled and clears fading.
        while (controller.fading) {
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }
        controller.cancelled = false;
        controller.fadeVolume(1.0f, VolumeController.savedVolume);
        // Float steps can stop short of the target, so the final level is set outright.
        controller.applyVolume(VolumeController.savedVolume);
    }

    public VolumeFadeTask(ReadAloudService readAloudService) {
        this.service = readAloudService;
    }

    public final ReadAloudService service;
}

/*
 * Wraps AudioManager to save, set and step the volume of one stream type. savedVolume is static
 * and shared, and the fading and cancelled flags let another thread end a fade early and wait for
 * it to stop. fadeVolume moves the volume in ten steps 100 ms apart. restoreVolume cancels a
 * running fade or else saves the current level, then fades from savedVolume toward 1 and sets the
 * stream to savedVolume.
 */
package app.listen;

import android.content.Context;
import android.media.AudioManager;

import com.dratevex.translation.MApplication;

public class VolumeController {
    public AudioManager audioManager;
    public int streamType;
    public boolean fading = false;
    public boolean cancelled = false;
    /**
     * Static, so the level saved by one controller is the one VolumeFadeTask and restoreVolume
     * read back.
     */
    public static int savedVolume;
    public static VolumeController instance;

    public VolumeController() {
        audioManager = (AudioManager) MApplication.instance.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void saveVolume() {
        savedVolume = audioManager.getStreamVolume(streamType);
    }

    public final void applyVolume(float volume) {
        // The cast truncates, so 3.9 becomes 3; FLAG_REMOVE_SOUND_AND_VIBRATE stops the system
        // from playing a sound or vibrating for the change.
        audioManager.setStreamVolume(streamType, (int) volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    public final void fadeVolume(float from, float to) {
        int iterations = 10;

        // For example, a fade from 2 to 7 gives a delta of 0.5. After truncation the levels are 2,
        // 2, 3, 3 … 7, which is eleven calls.
        float delta = (to - from) / iterations;
        float current = from;

        // Other threads set cancelled to end the loop below, then poll fading until it goes back
        // to false.
        fading = true;
        cancelled = false;

        // 音量不变时 delta 为 0，不进入循环
        for (; ((current - from) * (current - to) <= 0) && !cancelled && delta != 0; current += delta) {
            // The loop runs only while current lies between from and to inclusive, where the
            // product is zero or negative, so it stops once current steps past to.
            applyVolume(current);
            try {
                Thread.sleep(100);
            } catch (Exception ignored) {
            }
        }
        fading = false;
        cancelled = false;
    }

    public void restoreVolume() {
        if (fading) {
            cancelled = true;
        } else {
            saveVolume();
        }
        while (fading) {
            try {
                Thread.sleep(100);
            } catch (Exception ignored) {
            }
        }
        cancelled = false;
        fadeVolume(savedVolume, 1.0f);
        applyVolume(savedVolume);
    }

}

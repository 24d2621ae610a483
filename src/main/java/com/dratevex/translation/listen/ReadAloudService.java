/*
 * Callers drive this service with startService intents, and onStartCommand routes them by action.
 * The MediaPlayer listeners, the media session callback and the volume and toast tasks are each
 * handed the service itself and act on its public fields and methods. UI and timer work runs on
 * mainHandler. Volume work runs on the single-thread volumeExecutor, so fades and restores happen
 * one after another in submission order.
 */
package com.dratevex.translation.listen;

import app.listen.AloudCompletionListener;
import app.listen.AloudErrorListener;
import app.listen.AloudPreparedListener;
import app.listen.MediaButtonCallback;
import app.listen.PlayErrorToast;
import app.listen.ScheduledVolumeRestoreTask;
import app.listen.ShowHintToast;
import app.listen.TimerStartTask;
import app.listen.TtsStopTask;
import app.listen.VolumeController;
import app.listen.VolumeFadeTask;
import app.listen.VolumeRestoreTask;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.media.session.MediaSessionCompat;

import com.hwangjr.rxbus.RxBus;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads a text aloud through TextToSpeech ("newReadAloud" with isAudio false), or plays the audio
 * at the content's path or URL through MediaPlayer (isAudio true). Every state change is posted on
 * RxBus as "aloud_state". Volume fades in at the start and is put back when reading stops, and an
 * optional timer ("updateTimer", in minutes) stops reading when it runs out.
 */
public class ReadAloudService extends Service {
    /** True while the service exists. */
    public static boolean running = false;
    /**
     * Static so code outside the service can read the current state. It is written together with
     * each "aloud_state" post.
     */
    public static Status status = Status.STOP;

    public enum Status {
        PLAY, STOP, NEXT
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Once started it re-posts itself every second, whether or not the player is running. It posts
     * "audioDur" only while playing, so a paused player sends no updates.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                progress = mediaPlayer.getCurrentPosition();
                RxBus.get().post("audioDur", progress);
            }
            progressHandler.postDelayed(this, 1000);
        }
    };
    /** Runs the volume tasks, each of which blocks for about a second. */
    public final ExecutorService volumeExecutor = Executors.newSingleThreadExecutor();
    /**
     * A single instance, so removeCallbacks in updateTimer and onDestroy can always find and
     * cancel the pending countdown.
     */
    public final TimerStartTask timerTask = new TimerStartTask(this);

    public boolean paused = false;
    public boolean prepared = false;
    public int progress = 0;
    public int timerMinute = 0;
    public String content;
    /** Set when blank lines were dropped from the content before it was spoken. */
    public boolean skippedSilence = false;
    public boolean ttsReady = false;
    public TextToSpeech textToSpeech;
    public MediaPlayer mediaPlayer;
    public MediaSessionCompat mediaSession;
    public VolumeController volumeController;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        volumeController = new VolumeController();
        // Fades and restores act on the music stream, the one MediaPlayer and TextToSpeech use by
        // default.
        volumeController.streamType = AudioManager.STREAM_MUSIC;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new AloudPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new AloudCompletionListener(this));
        mediaPlayer.setOnErrorListener(new AloudErrorListener(this));
        mediaSession = new MediaSessionCompat(this, "ReadAloudService");
        mediaSession.setCallback(new MediaButtonCallback(this));
        mediaSession.setActive(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is tolerated, and neither action branch runs for it.
        String action = intent == null ? null : intent.getAction();
        if ("newReadAloud".equals(action)) {
            newReadAloud(intent);
        } else if ("updateTimer".equals(action)) {
            updateTimer(intent.getIntExtra("minute", 0));
        }
        // NOT_STICKY: if the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    public void newReadAloud(Intent intent) {
        content = intent.getStringExtra("content");
        progress = intent.getIntExtra("progress", 0);
        paused = false;
        prepared = false;
        // The fade is queued before the source is prepared or spoken, so the volume ramps up from
        // the start of the audio.
        volumeExecutor.execute(new VolumeFadeTask(this));
        if (intent.getBooleanExtra("isAudio", false)) {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // accepted.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(content);
                mediaPlayer.prepareAsync();
            } catch (IOException | RuntimeException e) {
                mainHandler.post(new PlayErrorToast(this));
                stopAloud(Boolean.TRUE);
            }
        } else {
            speak();
        }
    }

    /** Speaks the content once the engine is ready; runs blank lines together first. */
    public void speak() {
        // On the first call this only creates the engine and returns. The init callback calls
        // speak again once the result is known, and on failure it stops the service.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, result -> {
                ttsReady = result == TextToSpeech.SUCCESS;
                if (ttsReady) {
                    speak();
                } else {
                    mainHandler.post(new PlayErrorToast(this));
                    stopAloud(Boolean.TRUE);
                }
            });
            textToSpeech.setOnUtteranceProgressListener(new SkipSilenceCallback(this));
            return;
        }
        // Until init reports SUCCESS, any call returns without speaking.
        if (!ttsReady) {
            return;
        }
        // Trims the text and collapses each blank-line run into one newline, so "a\n\n  \nb"
        // becomes "a\nb".
        String text = content.trim().replaceAll("\\s*\\n\\s*\\n\\s*", "\n");
        // Also true when trimming alone changed the text, for example " hi " becoming "hi".
        skippedSilence = !text.equals(content);
        // QUEUE_FLUSH drops whatever was still being spoken, so a new text replaces the old one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "aloud");
        status = Status.PLAY;
        RxBus.get().post("aloud_state", Status.PLAY);
    }

    /** A positive minute count sets a timer; TimerStartTask counts it down a minute at a time. */
    public void updateTimer(int minute) {
        boolean counting = timerMinute > 0;
        // The minute count is added to the running total and floored at 0. For example, 5 left
        // plus -5 gives 0, and 0 plus 10 gives 10.
        timerMinute = Math.max(0, timerMinute + minute);
        // Removing the callback before reposting keeps at most one countdown pending.
        mainHandler.removeCallbacks(timerTask);
        if (timerMinute > 0) {
            mainHandler.postDelayed(timerTask, 60000L);
        } else if (counting) {
            volumeExecutor.execute(new ScheduledVolumeRestoreTask(this));
            mainHandler.post(new TtsStopTask(this));
            status = Status.STOP;
            RxBus.get().post("aloud_state", Status.STOP);
            stopSelf();
        }
    }

    /** Stops speaking and playing, puts the volume back and, when asked, ends the service. */
    public void stopAloud(Boolean stopService) {
        mainHandler.post(new TtsStopTask(this));
        progressHandler.removeCallbacks(progressUpdater);
        // The player is stopped only after it has been prepared, so an unprepared player is never
        // asked to stop.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        volumeExecutor.execute(new VolumeRestoreTask(this));
        status = Status.STOP;
        RxBus.get().post("aloud_state", Status.STOP);
        if (stopService) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        mainHandler.removeCallbacks(timerTask);
        progressHandler.removeCallbacks(progressUpdater);
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Releasing here ends the player and session built in onCreate.
        mediaPlayer.release();
        mediaSession.release();
        volumeExecutor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Follows the spoken text: shows the hint when silence was skipped, stops at the end. */
    public static class SkipSilenceCallback extends UtteranceProgressListener {
        public final ReadAloudService service;

        public SkipSilenceCallback(ReadAloudService service) {
            this.service = service;
        }

        @Override
        public void onStart(String utteranceId) {
            if (service.skippedSilence) {
                service.mainHandler.post(new ShowHintToast(this));
            }
        }

        @Override
        public void onDone(String utteranceId) {
            // The engine calls back on its own thread, so stopAloud is posted onto the main
            // thread.
            service.mainHandler.post(() -> service.stopAloud(Boolean.TRUE));
        }

        @Override
        public void onError(String utteranceId) {
            service.mainHandler.post(new PlayErrorToast(service));
            service.mainHandler.post(() -> service.stopAloud(Boolean.TRUE));
        }
    }
}

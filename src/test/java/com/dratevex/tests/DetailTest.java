/*
 * Drives DetailActivity and ReadAloudService under Robolectric. A detail screen is opened either
 * through the main screen's translate and detail buttons or directly with a CollectBean in the
 * "data" extra. The tests then check the examples, the collect, copy and share buttons, and the
 * intent the read-aloud icons start. The service is built by hand from that intent, and the test
 * fires the engine's init callback itself. AloudStates records the states the service posts on
 * RxBus, and the static running and status fields are read directly.
 */
package com.dratevex.tests;

import com.dratevex.translation.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.DbManager;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.ExampleBean;
import com.dratevex.translation.listen.ReadAloudService;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The detail screen and reading aloud. */
public class DetailTest extends AppTest {

    /**
     * setup() runs create, start and resume, so the screen has built its example list before the
     * caller asserts.
     */
    private static DetailActivity open(CollectBean bean) {
        return Robolectric.buildActivity(DetailActivity.class,
                new Intent(app(), DetailActivity.class).putExtra("data", bean)).setup().get();
    }

    /**
     * Builds an unsaved pair. from and to are language codes such as zh and en, and they decide
     * below whether examples and the read-aloud icon appear.
     */
    private static CollectBean bean(String origin, String translate, String from, String to) {
        CollectBean bean = new CollectBean();
        bean.setOrigin(origin);
        bean.setTranslate(translate);
        bean.setOriginLau(from);
        bean.setTranslateLau(to);
        return bean;
    }

    /** The service the screen asked for, run until the engine has spoken. */
    private static ServiceController<ReadAloudService> runReadAloud(Intent request) {
        // startCommand(0, 1) delivers the screen's request with flags 0 and start id 1, as the
        // system would after startService.
        ServiceController<ReadAloudService> service = Robolectric.buildService(ReadAloudService.class, request)
                .create().startCommand(0, 1);
        TextToSpeech tts = service.get().textToSpeech;
        // The shadow engine reports init only when told, so the test reports SUCCESS itself. Only
        // after that is the service expected to speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service;
    }

    @Test
    public void detailShowsTheEntryWithExamplesAndItsActionsWork() {
        MainActivity main = openMain();
        main.binding.inputText.setText("你好");
        main.binding.translateButton.performClick();
        idleUntil(() -> main.binding.translationText.length() > 0);
        main.binding.openDetail.performClick();
        DetailActivity detail = follow(main, DetailActivity.class);

        assertEquals("你好", detail.binding.tvOrigin.getText().toString());
        assertEquals("hello", detail.binding.tvTranslate.getText().toString());
        assertEquals(2, detail.examples.size());
        assertTrue(detail.examples.get(0).getOrigin().contains("你好"));
        assertEquals(View.VISIBLE, detail.binding.rvExample.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.ivReadAloud.getVisibility());

        // Collecting sets the flag on the stored row and also switches the main screen's star,
        // which is still open behind the detail.
        detail.binding.ivCollect.performClick();
        assertTrue(DbManager.getSession().getCollectBeanDao().load(detail.currentCollect.getId()).getCollect());
        assertEquals(R.drawable.ic_collect_select, shadowOf(detail.binding.ivCollect.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_collect_select, shadowOf(main.binding.collectTranslation.getDrawable()).getCreatedFromResId());

        // The two copy buttons differ. ivCopyOrigin puts the entry's translation (hello) on the
        // clipboard, while ivCopyTranslate copies the random pair as translation, a newline, then
        // origin.
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.binding.ivCopyOrigin.performClick();
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.binding.ivCopyTranslate.performClick();
        String random = detail.randomCollect.getTranslate() + "\n" + detail.randomCollect.getOrigin();
        assertEquals(random, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // ivShare sends the same random-pair text, and ivTranslate sends the entry's translation.
        // Each goes through a chooser whose EXTRA_INTENT holds the text.
        detail.binding.ivShare.performClick();
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(random, share.getStringExtra(Intent.EXTRA_TEXT));
        detail.binding.ivTranslate.performClick();
        share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.binding.ivBack.performClick();
        assertTrue(detail.isFinishing());
    }

    /** Listens to the reading state the service posts on RxBus. */
    public static class AloudStates {
        /**
         * TRAMPOLINE runs onState on the posting thread, so states arrive while the service runs.
         * The list is read only after unregistering.
         */
        final List<ReadAloudService.Status> seen = new ArrayList<>();

        @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("aloud_state")})
        public void onState(ReadAloudService.Status status) {
            seen.add(status);
        }
    }

    @Test
    public void readAloudSpeaksTheTranslationShown() {
        // Registered before the service starts, so the first PLAY is not missed.
        AloudStates states = new AloudStates();
        RxBus.get().register(states);
        openMain();
        DetailActivity detail = open(bean("你好", "hello", "zh", "en"));
        detail.binding.ivReadAloud.performClick();
        Intent request = shadowOf(detail).getNextStartedService();
        // The screen does not speak itself. It starts the service with action newReadAloud, the
        // text under content, and isAudio false for text-to-speech. Because the default is true,
        // the check fails if the extra is missing.
        assertEquals("newReadAloud", request.getAction());
        assertEquals("hello", request.getStringExtra("content"));
        assertFalse(request.getBooleanExtra("isAudio", true));

        ServiceController<ReadAloudService> service = runReadAloud(request);
        // running and status are static, so the test reads them without a service reference.
        assertTrue(ReadAloudService.running);
        assertEquals("hello", shadowOf(service.get().textToSpeech).getLastSpokenText());
        assertEquals(ReadAloudService.Status.PLAY, ReadAloudService.status);

        // the engine is done: reading stops and the service ends
        idleFor(100);
        // After the idle the status is STOP and the service has stopped itself. running stays true
        // until destroy runs onDestroy.
        assertEquals(ReadAloudService.Status.STOP, ReadAloudService.status);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(ReadAloudService.running);
        RxBus.get().unregister(states);
        // Exactly PLAY then STOP were posted for the one read, with no repeated state.
        assertEquals(Arrays.asList(ReadAloudService.Status.PLAY, ReadAloudService.Status.STOP), states.seen);

        // an example's audio icon reads its translation
        RecyclerView examples = detail.binding.rvExample;
        // Each example row has its own audio icon, which starts the service with that example's
        // translation as content.
        row(examples, 0).findViewById(R.id.layout_audio_icon).performClick();
        assertEquals(detail.examples.get(0).getTranslate(), shadowOf(detail).getNextStartedService().getStringExtra("content"));
    }

    @Test
    public void detailErrorPaths() {
        openMain();
        // en to zh: the examples are matched on the Chinese side and read in the entry's direction
        DetailActivity detail = open(bean("hello", "你好", "en", "zh"));
        // For en to zh, the Chinese side of each example is its translation. So the entry is found
        // there, not in the example's origin.
        ExampleBean first = detail.examples.get(0);
        assertTrue(first.getTranslate().contains("你好"));
        assertFalse(first.getOrigin().contains("你好"));
        assertEquals(View.VISIBLE, detail.binding.ivReadAloud.getVisibility());

        // no example holds the entry
        detail = open(bean("星星", "star", "zh", "en"));
        // With no example found, both the empty text and the no-example block show and the list is
        // hidden.
        assertEquals(View.VISIBLE, detail.binding.tvEmpty.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.llNoExample.getVisibility());
        assertEquals(View.GONE, detail.binding.rvExample.getVisibility());

        // not a zh/en pair, and a target that is not read aloud
        detail = open(bean("你好", "こんにちは", "zh", "jp"));
        // For a pair that is not zh/en, the whole example area is hidden, not just the list.
        assertEquals(View.GONE, detail.binding.llExample.getVisibility());
        assertEquals(View.GONE, detail.binding.ivReadAloud.getVisibility());

        // blank content starts nothing
        detail.startReadAloud("   ");
        // startReadAloud is called directly. Three spaces count as blank, so no service intent is
        // queued.
        assertNull(shadowOf(detail).getNextStartedService());

        // a player error stops reading, and nothing plays on
        AloudStates states = new AloudStates();
        RxBus.get().register(states);
        // The service is created without a start command, so its media player exists from create
        // alone. Firing the player's error listener posts a single STOP.
        ReadAloudService service = Robolectric.buildService(ReadAloudService.class).create().get();
        shadowOf(service.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        RxBus.get().unregister(states);
        assertEquals(Arrays.asList(ReadAloudService.Status.STOP), states.seen);
    }
}

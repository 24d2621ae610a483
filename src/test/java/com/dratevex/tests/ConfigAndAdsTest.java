/*
 * Exercises the remote config and the splash ads against the servers AppTest starts. Each test
 * first seeds consent and usually a stored config through a real launch. It then drives
 * WelcomeActivity and WelcomeHotActivity on the looper's clock and checks which activity starts
 * and when. The last test checks charset detection in CharsetAwareConverter directly.
 */
package com.dratevex.tests;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.translate.network.CharsetAwareConverter;
import app.translate.network.ConverterConfig;

import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.activity.WelcomeActivity;
import com.dratevex.translation.activity.WelcomeHotActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The remote config, and the splash ads of a cold and a hot start. */
public class ConfigAndAdsTest extends AppTest {

    /**
     * ToastUtils.isAdAllowed reads this flag. commit writes it synchronously, so the launch that
     * follows sees it.
     */
    private void consentGiven() {
        prefs("app").edit().putBoolean("private_agree", true).commit();
    }

    /** A first start that stores the served config, as a later start finds it. */
    private void fetchConfig() {
        // The config is fetched by a real launch, and the test waits for min_interval to be
        // stored.
        ActivityController<WelcomeActivity> first = launch();
        idleUntil(() -> prefs("system_config").contains("min_interval"));
        idleFor(2000);
        // getNextStartedActivity removes each entry it returns. The loop drains this launch's
        // queue so later follow and peek calls see only the next launch's activities.
        while (shadowOf(first.get()).getNextStartedActivity() != null) {
            // that start's screens are left behind
        }
        first.pause().stop().destroy();
    }

    @Test
    public void coldStartStoresTheServedConfig() {
        launch();
        idleUntil(() -> prefs("system_config").contains("min_interval"));
        // The served values stored under each file; min_interval is kept as a string.
        assertEquals("30000", prefs("system_config").getString("min_interval", null));
        assertEquals(2L, prefs("app").getLong("drainage_version", 0));
        assertTrue(prefs("ad_config").getBoolean("open_ad", false));
        assertTrue(prefs("ad_config").getBoolean("first_open_ad_new", false));
        assertEquals(60, prefs("ad_config").getInt("smo_guide_probability", 0));
        assertEquals(50, prefs("ad_config").getInt("smo_page_probability", 0));
        assertEquals(3, prefs("ad_config").getInt("all_guide_click", 0));
        assertEquals(40, prefs("ssp_config").getInt("guide_click_center", 0));
    }

    @Test
    public void withAdsOnTheSplashAdShowsThenMainAndAHotStartShowsItAgain() {
        consentGiven();
        fetchConfig();
        ActivityController<WelcomeActivity> controller = launch();
        WelcomeActivity welcome = controller.get();
        // The ad view is the last child added to splashFrame.
        int views = welcome.binding.splashFrame.getChildCount();
        TextView ad = (TextView) welcome.binding.splashFrame.getChildAt(views - 1);
        assertEquals("AD", ad.getText().toString());
        // After 2900 ms nothing has started yet. After another 800 ms (3700 ms in all)
        // MainActivity has been asked for, so the switch falls between those times.
        idleFor(2900);
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        idleFor(800);
        ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup();
        controller.pause().stop().destroy();

        // to the background, back after min_interval (30 s in the served config)
        main.pause().stop();
        // 31000 ms is just over the served min_interval of 30000 ms, so restarting main opens the
        // hot splash.
        idleFor(31000);
        main.start();
        WelcomeHotActivity hot = follow(main.get(), WelcomeHotActivity.class);
        // The hot start shows an ad view the same way, so splashFrame has the same child count.
        assertEquals(views, hot.binding.splashFrame.getChildCount());
        idleFor(3600);
        assertTrue(hot.isFinishing());
    }

    @Test
    public void noServerLetsStartupGoOn() throws Exception {
        stopStandIns();
        consentGiven();
        WelcomeActivity welcome = launch().get();
        // A real-time sleep, because the failing connection runs on a worker thread and the
        // looper's clock alone does not advance it.
        Thread.sleep(1000);
        idleFor(600);
        follow(welcome, MainActivity.class);
        assertFalse(prefs("system_config").contains("min_interval"));
    }

    @Test
    public void zeroWeightsShowNoAd() {
        consentGiven();
        fetchConfig();
        // With the guide weight at 0, no SplashAD is created at all.
        prefs("ad_config").edit().putInt("smo_guide_probability", 0).commit();
        WelcomeActivity welcome = launch().get();
        assertNull(welcome.splashAd);
        idleFor(600);
        follow(welcome, MainActivity.class);
    }

    @Test
    public void noAdRetriesTheOtherTypesThenWaitsOutTheMinimumDelay() throws Exception {
        consentGiven();
        fetchConfig();
        // no server from here on, so no new config overwrites the weights set below
        stopStandIns();
        // With both guide weights non-zero, a first failure can move to the other ad type.
        prefs("ad_config").edit().putInt("bd_guide_probability", 10).commit();
        WelcomeActivity welcome = launch().get();
        SplashAD first = welcome.splashAd;
        welcome.onNoAD(new AdError(5004, "no ad"));
        // The first onNoAD creates a new request of the other type. The second finds both types
        // tried and leaves splashAd unchanged. The hot start follows the same rule.
        assertNotSame(first, welcome.splashAd);
        // both types have failed: no further request, on a cold and on a hot start
        SplashAD second = welcome.splashAd;
        welcome.onNoAD(new AdError(5004, "no ad"));
        assertSame(second, welcome.splashAd);
        WelcomeHotActivity hot = org.robolectric.Robolectric.buildActivity(WelcomeHotActivity.class).setup().get();
        hot.onNoAD(new AdError(5004, "no ad"));
        second = hot.splashAd;
        hot.onNoAD(new AdError(5004, "no ad"));
        assertSame(second, hot.splashAd);

        prefs("ad_config").edit().putInt("bd_guide_probability", 0).commit();
        welcome = launch().get();
        idleFor(1000);
        // Only one type is possible now, so after the failure the screen waits out the minimum
        // delay. At 2900 ms after launch nothing has started; at 3100 ms MainActivity has.
        welcome.onNoAD(new AdError(5004, "no ad"));
        idleFor(1900);
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        idleFor(200);
        follow(welcome, MainActivity.class);
    }

    @Test
    public void configBodiesDecodeFromEachCharsetSource() throws Exception {
        String text = "{\"name\":\"翻译\"}";
        assertEquals(text, decode(null, concat(new byte[]{-17, -69, -65}, text.getBytes("UTF-8"))));
        // The charset can come from the Content-Type header, an XML declaration, a meta charset
        // tag or an http-equiv meta tag; each case here is checked for an exact round trip.
        assertEquals(text, decode("application/json; charset=GBK", text.getBytes("GBK")));
        String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?><a>翻译</a>";
        assertEquals(xml, decode(null, xml.getBytes("GBK")));
        String meta = "<html><head><meta charset=\"Big5\"></head><body>翻譯</body></html>";
        assertEquals(meta, decode(null, meta.getBytes("Big5")));
        String equiv = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=GBK\"></head>翻译</html>";
        assertEquals(equiv, decode(null, equiv.getBytes("GBK")));
        // a meta tag that names no charset: the detector guesses
        String bare = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html\"></head>翻译</html>";
        assertEquals(bare, decode(null, bare.getBytes("UTF-8")));
        // nothing declared: the detector guesses
        assertEquals(text, decode(null, text.getBytes("UTF-8")));
        assertEquals(text, decode(null, text.getBytes("GB18030")));
        assertEquals("\uFEFF" + text, decode(null, concat(new byte[]{-1, -2}, text.getBytes("UTF-16LE"))));
        assertEquals("plain", decode(null, "plain".getBytes("US-ASCII")));
    }

    /**
     * A null contentType gives a body with no media type, so only the bytes can tell the charset.
     * A fresh converter with a default ConverterConfig is built for each call.
     */
    private static String decode(String contentType, byte[] body) throws Exception {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        return new CharsetAwareConverter(new ConverterConfig()).convert(ResponseBody.create(type, body));
    }

    /**
     * Joins a marker prefix to the encoded body.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}

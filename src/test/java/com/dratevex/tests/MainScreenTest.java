/*
 * Covers the main screen: translating, the daily sentence card, the language picker, the
 * double-back exit and the native ad. Each translation goes through translate, which types the
 * input, clicks translate and waits until the result view has text. A translation leaves a history
 * row and a collect row whose collect flag stays false until a star is pressed, and stored reads
 * those rows back. icon gives the resource an ImageView's drawable was created from, and clip the
 * clipboard's first item. Screen fields such as fromLang, exitArmed and the ad source lists are
 * read and set directly.
 */
package com.dratevex.tests;

import com.dratevex.translation.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.ActivityStack;
import app.picker.LangPicker;
import app.storage.DbManager;
import app.ui.listener.NativeAdListener;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.dao.CollectBeanDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Translate, the daily sentence, the languages, the exit and the native ad. */
public class MainScreenTest extends AppTest {

    /**
     * The wait ends on any non-empty result, so a caller whose result view already shows text must
     * clear it first, as the swap step does.
     */
    private static String translate(MainActivity main, String text) {
        main.binding.inputText.setText(text);
        main.binding.translateButton.performClick();
        idleUntil(() -> main.binding.translationText.length() > 0);
        return main.binding.translationText.getText().toString();
    }

    /**
     * The resource id is compared with R ids to tell the selected icons from the plain ones.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String clip(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * unique() gives null when no row matches and throws when several do, so each pair is expected
     * to be stored once.
     */
    private static CollectBean stored(String origin, String translate) {
        return DbManager.getSession().getCollectBeanDao().queryBuilder().where(
                CollectBeanDao.Properties.Origin.eq(origin), CollectBeanDao.Properties.Translate.eq(translate)).unique();
    }

    @Test
    public void translatesWritesHistoryAndCollectRowsAndActsOnTheResult() {
        MainActivity main = openMain();
        assertEquals("hello", translate(main, "你好"));
        // inputCount counts characters: 你好 gives 2.
        assertEquals("2", main.binding.inputCount.getText().toString());
        assertEquals(View.VISIBLE, main.binding.clearInput.getVisibility());
        assertEquals(R.drawable.ic_collect_unselect, icon(main.binding.collectTranslation));

        // The swap turns zh to en into en to zh, and the source label follows.
        main.binding.swapLanguage.performClick();
        assertEquals("en", main.fromLang);
        assertEquals("英文", main.binding.sourceLanguage.getText().toString());
        main.binding.translationText.setText("");
        // Line breaks and punctuation survive: two lines in give two lines out.
        assertEquals("早上好\n你好吗, 朋友", translate(main, "Good morning\nhow are you, friend"));
        // Two translations so far give two history rows.
        assertEquals(2, DbManager.getSession().getHistoryBeanDao().count());
        CollectBean row = stored("Good morning\nhow are you, friend", "早上好\n你好吗, 朋友");
        assertEquals("en", row.getOriginLau());
        // The stored pair starts with its collect flag false. The star below flips that flag on
        // the same row.
        assertFalse(row.getCollect());

        main.binding.collectTranslation.performClick();
        assertTrue(stored("Good morning\nhow are you, friend", "早上好\n你好吗, 朋友").getCollect());
        assertEquals(R.drawable.ic_collect_select, icon(main.binding.collectTranslation));

        main.binding.copyTranslation.performClick();
        assertEquals("早上好\n你好吗, 朋友", clip(main));
        // translationAction shares through a chooser whose EXTRA_INTENT holds the result text.
        main.binding.translationAction.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("早上好\n你好吗, 朋友", share.getStringExtra(Intent.EXTRA_TEXT));

        main.binding.openDetail.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("早上好\n你好吗, 朋友", ((CollectBean) detail.getParcelableExtra("data")).getTranslate());

        // an edit while the request runs: the stored row is still found, and stays collected
        main.binding.translationText.setText("");
        // The input is changed to Good after the click but before the reply arrives. The star
        // staying selected shows the collected row was still found for the text that was sent.
        main.binding.translateButton.performClick();
        main.binding.inputText.setText("Good");
        idleUntil(() -> main.binding.translationText.length() > 0);
        assertEquals(R.drawable.ic_collect_select, icon(main.binding.collectTranslation));

        // Clearing the result hides the whole result panel. Clearing the input resets the count to
        // 0 and hides its own clear button.
        main.binding.clearTranslation.performClick();
        assertEquals("", main.binding.translationText.getText().toString());
        assertEquals(View.GONE, main.binding.resultPanel.getVisibility());
        main.binding.clearInput.performClick();
        assertEquals("0", main.binding.inputCount.getText().toString());
        assertEquals(View.GONE, main.binding.clearInput.getVisibility());
    }

    @Test
    public void translateErrorPaths() throws Exception {
        MainActivity main = openMain();
        // With an empty input the click only shows a toast.
        main.binding.translateButton.performClick();
        assertEquals("您还没有输入翻译内容！", ShadowToast.getTextOfLatestToast());

        main.binding.inputText.setText("你好");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the screen see no connection. The original info is put back
        // so the later requests go out.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.binding.translateButton.performClick();
        assertEquals("请检查网络，连接后重试！", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // an error reply (here for a missing parameter) shows no result and stores nothing
        main.fromLang = "";
        main.binding.translateButton.performClick();
        // An error reply gives nothing to wait on, so the loop alternates idling and sleeping for
        // about two seconds in all (20 × (50 ms idle + 50 ms sleep)). This lets the background
        // reply arrive and be handled before the checks.
        for (int wait = 0; wait < 20; wait++) {
            idleFor(50);
            Thread.sleep(50);
        }
        assertEquals("", main.binding.translationText.getText().toString());
        assertEquals(0, DbManager.getSession().getHistoryBeanDao().count());
        // The source language is restored so the next request is valid again.
        main.fromLang = "zh";

        // Resetting the toast log keeps the wait below from matching an older toast.
        ShadowToast.reset();
        // After stopStandIns the request fails. It ends in the error toast, with nothing written
        // to history.
        stopStandIns();
        main.binding.translateButton.performClick();
        idleUntil(() -> "翻译错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DbManager.getSession().getHistoryBeanDao().count());

        // the result's pair is not stored: nothing opens
        main.binding.translationText.setText("something else");
        // The result text no longer matches a stored pair, so no detail intent is started.
        main.binding.openDetail.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dailySentenceIsAStoredShareRowThatCanBeCollectedSharedAndCopied() {
        MainActivity main = openMain();
        // The daily sentence is already a stored row with its share flag set, which is why
        // collecting it can set the flag in the table.
        CollectBean current = main.currentCollect;
        assertTrue(current.getShare());
        assertEquals(current.getTranslate(), main.binding.currentTranslate.getText().toString());
        assertEquals(current.getOrigin(), main.binding.currentOrigin.getText().toString());

        main.binding.collectCurrent.performClick();
        assertTrue(stored(current.getOrigin(), current.getTranslate()).getCollect());
        // The daily card uses mipmap icons, unlike the drawable star of the result panel.
        assertEquals(R.mipmap.icon_collect_select, icon(main.binding.collectCurrent));

        main.binding.shareCurrent.performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share and copy both use the translation, a newline, then the origin.
        assertEquals(current.getTranslate() + "\n" + current.getOrigin(), share.getStringExtra(Intent.EXTRA_TEXT));
        main.binding.copyCurrent.performClick();
        assertEquals(current.getTranslate() + "\n" + current.getOrigin(), clip(main));

        // another screen un-collects it
        current.setCollect(false);
        // The EventBus post is how the change arrives from elsewhere. The assertion follows with
        // no idle, so the icon is expected to switch straight back to the enabled state.
        EventBus.getDefault().post(current);
        assertEquals(R.mipmap.icon_collect_enable, icon(main.binding.collectCurrent));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void languagesSwapAndArePickedFromTheSevenWithTheCurrentInBold() {
        MainActivity main = openMain();
        assertEquals("中文", main.binding.sourceLanguage.getText().toString());
        main.binding.swapLanguage.performClick();
        assertEquals("英文", main.binding.sourceLanguage.getText().toString());
        assertEquals("中文", main.binding.targetLanguage.getText().toString());

        main.binding.targetLanguage.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker shows seven languages with the current one in bold. After the swap the target
        // is zh, so row 0 (中文) is bold and row 6 is not.
        assertTrue(picker instanceof LangPicker && picker.isShowing());
        RecyclerView list = ((LangPicker) picker).binding.langList;
        assertEquals(7, list.getAdapter().getItemCount());
        TextView zh = row(list, 0).findViewById(R.id.applang_name_tv);
        TextView de = row(list, 6).findViewById(R.id.applang_name_tv);
        assertTrue(zh.getPaint().isFakeBoldText());
        assertFalse(de.getPaint().isFakeBoldText());
        // Picking row 6 sets toLang to de, updates the target label and closes the dialog.
        row(list, 6).performClick();
        assertEquals("de", main.toLang);
        assertEquals("德语", main.binding.targetLanguage.getText().toString());
        assertFalse(picker.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryScreen() {
        MainActivity main = openMain();
        // The list is kept to show that exiting empties this same list instead of replacing it.
        List<?> before = ActivityStack.activities;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so exitArmed is cleared and the next back only
        // arms the exit again.
        idleFor(2100);
        assertFalse(main.exitArmed);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // The third back falls inside the window and exits. NoExit is installed only around that
        // call, and the previous manager is restored in finally even if the call throws.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
        assertTrue(ActivityStack.activities.isEmpty());
        assertTrue(before == ActivityStack.activities);
    }

    /** Lets the test go on where the app exits the process. */
    static class NoExit extends SecurityManager {
        /**
         * Left empty, so installing this manager permits every other check, including setting the
         * previous manager back.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        /**
         * Turns System.exit into a SecurityException, so the test JVM does not end.
         */
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void nativeAdIsDrawnByWeightAndRetriedWhileSourcesRemain() {
        MainActivity main = openMain();
        // After the idle the first ad has been drawn as a single view whose text begins with AD.
        idleFor(100);
        assertEquals(View.VISIBLE, main.binding.adContainer.getVisibility());
        assertEquals(1, main.binding.adContainer.getChildCount());
        assertTrue(((TextView) main.binding.adContainer.getChildAt(0)).getText().toString().startsWith("AD"));

        // every source failed: another is tried while any remains
        main.adSourceIds.add(4);
        main.adWeights.put(4, 0);
        prefs("ad_config").edit().putInt("bd_page_probability", 30).commit();
        new NativeAdListener(main).onAdFailedAll("ad_native_simple");
        assertEquals(View.INVISIBLE, main.binding.adContainer.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, main.binding.adContainer.getVisibility());

        // all weights zero: no request
        prefs("ad_config").edit().putInt("smo_page_probability", 0).putInt("bd_page_probability", 0).commit();
        main.binding.adContainer.removeAllViews();
        // With both probabilities 0 every weight is zero, so loadNativeAd requests nothing and
        // leaves adSourceIds empty. The later failure call then has no source left to retry, and
        // the container stays empty.
        main.loadNativeAd();
        idleFor(100);
        assertEquals(0, main.binding.adContainer.getChildCount());
        assertTrue(main.adSourceIds.isEmpty());
        new NativeAdListener(main).onAdFailedAll("ad_native_simple");
        assertEquals(0, main.binding.adContainer.getChildCount());
    }
}

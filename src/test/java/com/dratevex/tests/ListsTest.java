/*
 * Walks from the main screen to the mine screen and from there into history, the collect list and
 * about, plus the terms web page. mineAfterTwoTranslations stores two translations, 你好 from zh to
 * en and Good morning from en to zh, collects only the second, and opens mine. The history and
 * collect tests depend on exactly that data. Results are checked both on screen and in the stored
 * tables.
 */
package com.dratevex.tests;

import com.dratevex.translation.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ConfirmDialog;
import app.storage.DbManager;

import com.dratevex.translation.activity.AboutActivity;
import com.dratevex.translation.activity.CollectActivity;
import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.activity.HistoryActivity;
import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.activity.MineActivity;
import com.dratevex.translation.activity.WebViewActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.HistoryBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** History, the collect list, mine and about, the terms page. */
public class ListsTest extends AppTest {

    /**
     * Clearing the result first makes the wait end on the new reply, not on text left by the
     * previous translation.
     */
    private static void translate(MainActivity main, String text) {
        main.binding.translationText.setText("");
        main.binding.inputText.setText(text);
        main.binding.translateButton.performClick();
        idleUntil(() -> main.binding.translationText.length() > 0);
    }

    /** Two translations, then the mine screen. */
    private static MineActivity mineAfterTwoTranslations() {
        MainActivity main = openMain();
        translate(main, "你好");
        idleFor(10);
        // The swap turns the direction to en to zh, so the second result is Chinese (早上好, as the
        // collect test reads it).
        main.binding.swapLanguage.performClick();
        translate(main, "Good morning");
        // Only the second translation is collected, so the collect list later holds one row while
        // history holds two.
        main.binding.collectTranslation.performClick();
        main.binding.mineEntry.performClick();
        return follow(main, MineActivity.class);
    }

    @Test
    public void historyListsNewestFirstOpensAndDeletes() {
        MineActivity mine = mineAfterTwoTranslations();
        // On this screen settingsLayout is the row that leads to history.
        mine.binding.settingsLayout.performClick();
        HistoryActivity history = follow(mine, HistoryActivity.class);
        // Newest first: Good morning, translated second, is row 0.
        assertEquals(2, history.historyAdapter.getItemCount());
        assertEquals("Good morning", history.histories.get(0).getOrigin());
        assertEquals(View.GONE, history.binding.tvEmpty.getVisibility());

        // Row 1 is the older 你好 entry. Clicking it opens the detail with the stored pair, whose
        // translation is hello.
        row(history.binding.rvHistory, 1).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("hello", ((CollectBean) detail.getParcelableExtra("data")).getTranslate());

        // The delete icon removes row 0 at once with no dialog, and the remaining 你好 entry moves
        // up to row 0.
        row(history.binding.rvHistory, 0).findViewById(R.id.layout_delete_icon).performClick();
        assertEquals(1, DbManager.getSession().getHistoryBeanDao().count());
        assertEquals("你好", history.histories.get(0).getOrigin());

        // A long click asks first. The dialog's cancelButton is the one that deletes, as the count
        // dropping to 0 shows.
        row(history.binding.rvHistory, 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        ((ConfirmDialog) dialog).cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, DbManager.getSession().getHistoryBeanDao().count());
        assertEquals(View.VISIBLE, history.binding.tvEmpty.getVisibility());

        // A row with time 1 is inserted so ivDelete has something to remove. Afterwards the table
        // is empty and the empty text shows again.
        DbManager.getSession().getHistoryBeanDao().insert(new HistoryBean(null, "a", "b", "zh", "en", 1));
        history.binding.ivDelete.performClick();
        assertEquals(0, DbManager.getSession().getHistoryBeanDao().count());
        assertEquals(View.VISIBLE, history.binding.tvEmpty.getVisibility());
        history.binding.ivBack.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void historyErrorPaths() {
        openMain();
        // A history row with no matching stored pair, so the click finds nothing to open.
        DbManager.getSession().getHistoryBeanDao().insert(new HistoryBean(null, "没有收藏", "not stored", "zh", "en", 1));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // no stored pair: nothing opens
        row(history.binding.rvHistory, 0).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        // cancel keeps the row
        row(history.binding.rvHistory, 0).performLongClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // cancelButton carries the delete label and confirmButton the cancel label, so pressing
        // confirmButton closes the dialog and keeps the row.
        assertEquals("删除", dialog.cancelButton.getText().toString());
        assertEquals("取消", dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, DbManager.getSession().getHistoryBeanDao().count());
    }

    @Test
    public void collectListShowsCollectedRowsOpensAndUncollects() {
        MineActivity mine = mineAfterTwoTranslations();
        mine.binding.profileLayout.performClick();
        CollectActivity collect = follow(mine, CollectActivity.class);
        // Only the collected Good morning pair is listed, with its Chinese translation.
        assertEquals(1, collect.collects.size());
        assertEquals("早上好", collect.collects.get(0).getTranslate());
        assertEquals(View.GONE, collect.binding.emptyImage.getVisibility());

        row(collect.binding.recyclerView, 0).performClick();
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals("早上好", ((CollectBean) detail.getParcelableExtra("data")).getTranslate());

        // Un-collecting from the list removes the row and shows the empty image at once. The
        // stored row stays, with its collect flag false rather than deleted.
        row(collect.binding.recyclerView, 0).findViewById(R.id.layout_collect_icon).performClick();
        assertEquals(0, collect.collects.size());
        assertEquals(View.VISIBLE, collect.binding.emptyImage.getVisibility());
        // The id comes from the pair the detail intent carried, which is the row just
        // un-collected.
        Long id = ((CollectBean) detail.getParcelableExtra("data")).getId();
        assertFalse(DbManager.getSession().getCollectBeanDao().load(id).getCollect());
    }

    @Test
    public void mineRowsOpenCollectHistoryAndAbout() {
        MainActivity main = openMain();
        main.binding.mineEntry.performClick();
        MineActivity mine = follow(main, MineActivity.class);
        mine.binding.profileLayout.performClick();
        follow(mine, CollectActivity.class);
        mine.binding.settingsLayout.performClick();
        follow(mine, HistoryActivity.class);
        mine.binding.logoutLayout.performClick();
        AboutActivity about = follow(mine, AboutActivity.class);
        assertEquals(View.VISIBLE, about.binding.titleText.getVisibility());
    }

    @Test
    public void termsPageLoadsItsUrlUnderItsTitleAndReloads() throws Exception {
        // The page takes both its address and its title from the intent extras url and title.
        Intent intent = new Intent(app(), WebViewActivity.class)
                .putExtra("url", "https://static.example/terms/private.html").putExtra("title", "隐私协议");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私协议", page.binding.titleText.getText().toString());
        assertEquals("https://static.example/terms/private.html", shadowOf(page.binding.webView).getLastLoadedUrl());
        // the pull: what SwipeRefreshLayout calls once the user has pulled far enough
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection and calling
        // onRefresh runs the screen's listener without simulating a drag.
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(page.binding.refreshLayout)).onRefresh();
        // The refresh triggers exactly one WebView reload.
        assertEquals(1, shadowOf(page.binding.webView).getReloadInvocations());
        page.binding.backImage.performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Walks a cold start through its consent flow. It waits for the database seeding and checks that
 * refusing keeps the privacy dialog open. It follows the first link to the terms page, then agrees
 * with ads switched off and checks the hand-off to MainActivity.
 */
package com.dratevex.tests;

import com.dratevex.translation.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.dialog.PrivacyDialog;
import app.storage.DbManager;

import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.activity.WebViewActivity;
import com.dratevex.translation.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cold start and privacy consent. */
public class WelcomeTest extends AppTest {

    @Test
    public void coldStartSeedsAndAsksForConsentThenOpensMain() {
        WelcomeActivity welcome = launch().get();
        // Both the example and the collect tables must have rows before the dialog is checked, so
        // the seeding has finished by then.
        idleUntil(() -> DbManager.getSession().getExampleBeanDao().count() > 0
                && DbManager.getSession().getCollectBeanDao().count() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.disagreeButton).performClick();
        assertEquals("同意后可继续使用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        TextView message = dialog.findViewById(R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The message must hold exactly two clickable spans, and only the first is clicked here.
        assertEquals(2, links.length);
        links[0].onClick(message);
        Intent terms = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("服务协议", terms.getStringExtra("title"));

        // no ad: the config has come (or failed) and ads are off
        idleUntil(() -> prefs("system_config").contains("min_interval"));
        prefs("ad_config").edit().putBoolean("open_ad", false).commit();
        dialog.findViewById(R.id.agreeButton).performClick();
        assertTrue(prefs("app").getBoolean("private_agree", false));
        assertFalse(dialog.isShowing());
        // Agreeing must start nothing for at least 1200 ms, and MainActivity must have started by
        // 1800 ms, so the hand-off falls in that window.
        idleFor(1200);
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
        idleFor(600);
        MainActivity main = follow(welcome, MainActivity.class);
        // Welcome finishes itself once main is up, and main must already have set currentCollect.
        assertTrue(welcome.isFinishing());
        assertNotNull(main.currentCollect);
    }
}

/*
 * Tests the voice flash-match screen, opened from menu item 1, and the ChanceModel daily allowance
 * behind it. Starting a match spends one chance and turns the button into cancel. A match left
 * running for 8 seconds of main-looper time opens MoreOrResultActivity, while a cancelled or
 * abandoned one opens nothing. ChanceModel keeps its day in shared preferences, and an old stored
 * day brings back the full count when read.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldador.uno.activity.FlashChatActivity;
import com.jaldador.uno.activity.MainActivity;
import com.jaldador.uno.activity.MoreOrResultActivity;
import com.jaldador.uno.mymodel.ChanceModel;
import com.yy.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class FlashMatchTest extends AppTest {

    @Test
    public void aMatchUsesAChanceAndOpensTheMatchedUsers() {
        MainActivity main = start("device-1");
        shadowOf(main).clickMenuItem(1);
        FlashChatActivity flash = openStarted(FlashChatActivity.class);
        assertEquals("语音闪配", flash.getSupportActionBar().getTitle().toString());
        waitFor("the avatar", () -> flash.headIv.getDrawable() != null);

        click(flash.button);
        // The chance is spent when matching starts and is not refunded on cancel: the count shows
        // 9 here and 8 after the next start.
        assertEquals("今天还有9次机会", flash.mateNumTV.getText().toString());
        assertEquals("取消匹配", flash.button.getText().toString());
        click(flash.button);
        assertEquals("开始匹配", flash.button.getText().toString());
        // Eight idle seconds would let a running match complete, so finding no started activity
        // shows the cancel stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(flash.button);
        assertEquals("今天还有8次机会", flash.mateNumTV.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        MoreOrResultActivity result = openStarted(MoreOrResultActivity.class);
        // On this path the result screen must receive 20 in its activity extra.
        assertEquals(20, result.getIntent().getIntExtra("activity", 0));
        waitFor("the matched users", () -> result.adapter.getData().size() > 0);
        String nick = result.adapter.getData().get(0).getNick();
        // Tapping the first matched user opens a ChatActivity titled with that user's nick.
        result.<androidx.recyclerview.widget.RecyclerView>findViewById(wiki.doaw.yrm.R.id.list_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(nick, openStarted(ChatActivity.class).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void leavingDuringAMatchOpensNothing() {
        shadowOf(start("device-1")).clickMenuItem(1);
        // Building the activity from the started intent with its own controller lets the test
        // drive pause, stop and destroy itself.
        ActivityController<FlashChatActivity> flash = Robolectric.buildActivity(FlashChatActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        click(flash.get().button);
        // Leaving while a match is running must drop the pending match, so nothing starts during
        // the 8 seconds that follow.
        flash.get().onBackPressed();
        flash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNewDayRestoresTheAllowance() {
        ChanceModel chances = ChanceModel.getInstance();
        chances.Update();
        assertEquals(ChanceModel.DAILY_CHANCES - 1, chances.getChanceNum());
        // An old day written straight into the preferences makes the next read treat today as a
        // new day and return DAILY_CHANCES.
        chances.preferences.edit().putString("day", "2000-01-01").commit();
        assertEquals(ChanceModel.DAILY_CHANCES, chances.getChanceNum());
        // DAILY_CHANCES + 1 updates, one more than the allowance, leave the count at 0 rather than
        // negative.
        for (int i = 0; i <= ChanceModel.DAILY_CHANCES; i++) {
            chances.Update();
        }
        assertEquals(0, chances.getChanceNum());
    }
}

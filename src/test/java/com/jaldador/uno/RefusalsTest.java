/*
 * Each test makes a request fail, by an empty device id or an unknown user id. It then checks the
 * toast and that the screen goes no further.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.jaldador.uno.activity.EditUserActivity;
import com.jaldador.uno.activity.MainActivity;
import com.jaldador.uno.fragment.Fragment_Dynamic;
import com.miriria.base_self_innovate.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wiki.doaw.yrm.R;

/**
 * What the screens tell when the server refuses.
 */
public class RefusalsTest extends AppTest {

    @Test
    public void aDeviceWithoutAnIdIsNotSignedIn() {
        // An empty ANDROID_ID leaves the app with no device id, so sign-in is refused and no tabs
        // are added.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor("the answer", () -> "缺少设备号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.tabs.getTabCount());
    }

    @Test
    public void aRefusedSaveKeepsTheProfileOpen() {
        EditUserActivity profile = EditProfileTest.openProfile("device-1");
        // A userId of 999999 makes the server refuse the save, and the profile must stay open for
        // another try.
        UserManager.getInstance().getUserVo().userId = 999999;
        click(profile.btn);
        waitFor("the answer", () -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, profile.isFinishing());
    }

    @Test
    public void aRefusedLikeAsksToTryAgain() {
        Fragment_Dynamic feed = FeedTest.openFeed();
        // The same unknown id makes the like request fail with a retry toast.
        UserManager.getInstance().getUserVo().userId = 999999;
        feed.dynamicsAdapter.getViewByPosition(0, R.id.like_iv).performClick();
        waitFor("the answer", () -> "点赞失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}

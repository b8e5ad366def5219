/*
 * Checks the first start: auto-login on a new device id adds exactly one account to the test
 * server, and the main screen shows its three tabs with the recommended fragment in the container.
 * A second start on the same device id, after the stored preferences are wiped, must reach the
 * same account without adding one. A separate test checks that menu item 4 opens the rules page
 * showing the rules text.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldador.uno.activity.ExplainActivity;
import com.jaldador.uno.activity.MainActivity;
import com.jaldador.uno.fragment.Fragment_reconmmend;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;

import org.junit.Test;

import wiki.doaw.yrm.R;

public class StartTest extends AppTest {

    @Test
    public void firstStartMakesTheAccountAndTheNextReusesIt() {
        // Counting before the start keeps the check independent of accounts made by the seed or
        // earlier starts.
        int users = server.users.size();
        MainActivity activity = start("start-device");
        UserVo user = UserManager.getInstance().getUserVo();
        assertEquals(users + 1, server.users.size());
        // The nick the app holds must match the server's record for the same user id.
        assertEquals(user.getNick(), server.users.get(user.getUserId()).nick);
        assertEquals("推荐", activity.tabs.getTabAt(0).getText());
        assertEquals("动态", activity.tabs.getTabAt(1).getText());
        assertEquals("话题", activity.tabs.getTabAt(2).getText());
        assertEquals(Fragment_reconmmend.class, activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());

        // a fresh install on the same device signs in to the same account
        activity.getSharedPreferences("user", 0).edit().clear().commit();
        // UserManager is initialised again after the wipe, as on a fresh install.
        UserManager.getInstance().init(activity);
        start("start-device");
        // The count is unchanged, so the known device id was mapped back to its account instead of
        // making a new one.
        assertEquals(users + 1, server.users.size());
        assertEquals(user.getUserId(), UserManager.getInstance().getUserVo().getUserId());
    }

    @Test
    public void theMenuOpensTheRules() {
        MainActivity activity = start("device-1");
        shadowOf(activity).clickMenuItem(4);
        ExplainActivity explain = openStarted(ExplainActivity.class);
        assertEquals("规则", explain.getSupportActionBar().getTitle().toString());
        // The page is expected to be a ScrollView as the content's first child, with the rules
        // TextView as its own first child.
        ScrollView page = (ScrollView) ((ViewGroup) explain.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(explain.getString(R.string.explain_rules), ((TextView) page.getChildAt(0)).getText().toString());
    }
}

/*
 * Tests the recommend fragment shown in main_container once the main activity starts. It pages
 * through other users 20 at a time, leaves out the signed-in user and retries a refused page. It
 * stops at the end, and a refresh brings it back to one page. openRecommend is also used to reach
 * a chat from MessagesTest.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldador.uno.activity.MainActivity;
import com.jaldador.uno.fragment.Fragment_reconmmend;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;
import com.yy.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import wiki.doaw.yrm.R;

public class RecommendTest extends AppTest {

    public static Fragment_reconmmend openRecommend(String deviceId) {
        MainActivity activity = start(deviceId);
        Fragment_reconmmend recommend = (Fragment_reconmmend) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        waitFor("the users", () -> recommend.adapter.getData().size() > 0);
        return recommend;
    }

    @Test
    public void pagesOfOtherUsersRefreshAndLoadMore() {
        // With at least 30 users the list spans two pages. With exactly 30, pages of 20 and 9
        // follow, since the signed-in user is left out.
        while (server.users.size() < 30) {
            server.addUser(server.newUser);
        }
        Fragment_reconmmend recommend = openRecommend("device-1");
        long me = UserManager.getInstance().getUserVo().getUserId();
        assertEquals(20, recommend.adapter.getData().size());
        assertTrue(recommend.adapter.getData().stream().noneMatch(u -> u.getUserId() == me));

        // a refused page is asked for again
        recommend.userId += 100000;
        recommend.recommendRcv.scrollBy(0, 100000);
        waitFor("the refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        recommend.userId -= 100000;
        recommend.recommendRcv.scrollBy(0, -10);
        while (!recommend.noMoreData) {
            recommend.recommendRcv.scrollBy(0, 100000);
            waitFor("the next page", () -> !recommend.isLoadingMore);
        }
        settle();
        // Once paging ends, every user but the signed-in one is listed, for example 29 of 30.
        assertEquals(server.users.size() - 1, recommend.adapter.getData().size());

        recommend.recommendRcv.scrollBy(0, -100000);
        pull(recommend.refresh);
        waitFor("the refresh", () -> recommend.adapter.getData().size() == 20);
        assertFalse(recommend.noMoreData);
    }

    @Test
    public void aTapOpensTheChatWithThatUser() {
        Fragment_reconmmend recommend = openRecommend("device-1");
        UserVo user = recommend.adapter.getData().get(0);
        recommend.recommendRcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChatActivity chat = openStarted(ChatActivity.class);
        assertEquals(user.getNick(), chat.getSupportActionBar().getTitle().toString());
        // The chat's conversation peer must be the tapped user's imId.
        assertEquals(user.getImId(), chat.conversation.peer);
    }
}

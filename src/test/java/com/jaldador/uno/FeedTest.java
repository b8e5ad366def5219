/*
 * Exercises the feed tab at index 1. It covers the first page, pull-to-refresh, paging with
 * load-more, empty and refused pages, like and unlike, follow, and the taps that open an image, a
 * post or the publish screen. The server keeps posts oldest first, while the adapter shows the
 * newest at index 0. Loading is asynchronous, so each step polls with waitFor. openFeed is reused
 * by other test classes.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.activity.ReleaseActivity;
import com.jaldador.uno.fragment.Fragment_Dynamic;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.AppServer;
import wiki.doaw.yrm.R;

public class FeedTest extends AppTest {

    /**
     * Returns only once the adapter holds at least one entry, so callers can use item 0 straight
     * away.
     */
    public static Fragment_Dynamic openFeed() {
        Fragment_Dynamic feed = (Fragment_Dynamic) openTab(1);
        waitFor("the first page", () -> feed.dynamicsAdapter.getData().size() > 0);
        return feed;
    }

    @Test
    public void theFirstPageShowsTheNewestPostsAndAPullRefreshes() {
        Fragment_Dynamic feed = openFeed();
        // The last server post is the newest and must be the first feed entry.
        assertEquals(server.posts.get(server.posts.size() - 1).content, feed.dynamicsAdapter.getData().get(0).getCircleVo().getContent());
        AppServer.Post post = server.addPost(2, "刚刚发的");
        post.images.add("post2.png");
        pull(feed.refresh);
        // Waits until the just-added post is on top. After that the refresh spinner must be off.
        waitFor("the refresh", () -> feed.dynamicsAdapter.getData().get(0).getCircleVo().getId() == post.id);
        assertFalse(feed.refresh.isRefreshing());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAfterAnEmptyOne() {
        // These 25 posts come on top of any existing ones, so the first page of 20 cannot be the
        // last.
        for (int i = 0; i < 25; i++) {
            server.addPost(3, "第" + i + "条").images.add("post3.png");
        }
        Fragment_Dynamic feed = openFeed();
        // an empty first answer is asked for once more, and paging goes on from what that brings
        feed.isFirstLoad = true;
        feed.getCircleSuccess(new ArrayList<>());
        waitFor("the second try", () -> feed.dynamicsAdapter.getData().size() == 20);
        // a refused page is asked for again
        UserVo me = UserManager.getInstance().getUserVo();
        // Shifting the signed-in id by 100000 makes the server refuse the page with a
        // user-not-found toast. The id is shifted back by the same amount before paging on.
        me.userId += 100000;
        feed.dynamicRlv.scrollBy(0, 100000);
        waitFor("the refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        me.userId -= 100000;
        // A small upward scroll leaves the bottom, so the next large downward scroll can trigger
        // load-more again.
        feed.dynamicRlv.scrollBy(0, -10);
        // Each bottom scroll must raise pageNum by exactly one, and the load is waited out before
        // the next scroll. The loop ends when a page sets isNoMoreData.
        while (!feed.isNoMoreData) {
            int pageNum = feed.pageNum;
            feed.dynamicRlv.scrollBy(0, 100000);
            assertEquals(pageNum + 1, feed.pageNum);
            waitFor("the next page", () -> !feed.isLoadingMore);
        }
        settle();
        // After the end, the adapter holds as many entries as the server has posts, with the
        // oldest server post last.
        assertEquals(server.posts.size(), feed.dynamicsAdapter.getData().size());
        assertEquals(server.posts.get(0).id, feed.dynamicsAdapter.getData().get(server.posts.size() - 1).getCircleVo().getId());
        int pageNum = feed.pageNum;
        // Once isNoMoreData is set, leaving and reaching the bottom again must not request another
        // page, so pageNum is unchanged.
        feed.dynamicRlv.scrollBy(0, -10);
        feed.dynamicRlv.scrollBy(0, 100000);
        assertEquals(pageNum, feed.pageNum);

        // a pull from the top after the end starts over at the first page
        feed.dynamicRlv.scrollBy(0, -100000);
        pull(feed.refresh);
        // A refresh replaces the list with one page of 20 and clears the end flag.
        waitFor("the refresh", () -> feed.dynamicsAdapter.getData().size() == 20);
        assertFalse(feed.isNoMoreData);
    }

    @Test
    public void aPostWithoutAPictureShowsNone() {
        Fragment_Dynamic feed = openFeed();
        // This view at position 0 is kept across the refresh. The final assertion therefore checks
        // the view rebound to the post without a picture.
        ImageView picture = (ImageView) feed.dynamicsAdapter.getViewByPosition(0, R.id.contextimg_iv);
        waitFor("the picture", () -> picture.getDrawable() != null);
        AppServer.Post post = server.addPost(2, "没有图");
        pull(feed.refresh);
        waitFor("the refresh", () -> feed.dynamicsAdapter.getData().get(0).getCircleVo().getId() == post.id);
        server.posts.remove(post);
        // Either hiding the view or leaving it without a drawable shows that no stale picture
        // remains.
        assertTrue(picture.getVisibility() != View.VISIBLE || picture.getDrawable() == null);
    }

    @Test
    public void likeAndUnlikeChangeTheIconTheCountAndTheServer() {
        Fragment_Dynamic feed = openFeed();
        CircleListRespone entry = feed.dynamicsAdapter.getData().get(0);
        // The matching server post is found by id so that its lauds set can be watched for the
        // signed-in user.
        AppServer.Post post = server.posts.stream().filter(p -> p.id == entry.getCircleVo().getId()).findFirst().get();
        long likes = entry.getCircleVo().getLikes();
        ImageView like = (ImageView) feed.dynamicsAdapter.getViewByPosition(0, R.id.like_iv);
        TextView count = (TextView) feed.dynamicsAdapter.getViewByPosition(0, R.id.likeNumTV);

        // The icon and count change at once on click, before any server answer. The server change
        // is awaited separately.
        like.performClick();
        assertEquals(R.drawable.ic_like_1, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertEquals(String.valueOf(likes + 1), count.getText().toString());
        waitFor("the like", () -> post.lauds.contains(UserManager.getInstance().getUserVo().getUserId()));

        // A second click on the same view toggles back to the empty icon and the original count.
        like.performClick();
        assertEquals(R.drawable.ic_like_0, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertEquals(String.valueOf(likes), count.getText().toString());
        waitFor("the unlike", () -> !post.lauds.contains(UserManager.getInstance().getUserVo().getUserId()));
    }

    @Test
    public void followSendsTheRelation() {
        Fragment_Dynamic feed = openFeed();
        long author = feed.dynamicsAdapter.getData().get(0).getCircleVo().getUserId();
        feed.dynamicsAdapter.getViewByPosition(0, R.id.follow_iv).performClick();
        // The followed toast appears right after the tap, while the relation record reaches the
        // server later.
        assertEquals("您已关注了。", ShadowToast.getTextOfLatestToast());
        String me = String.valueOf(UserManager.getInstance().getUserVo().getUserId());
        // Relations are held as string maps, so both ids are compared as strings.
        waitFor("the relation", () -> server.relations.stream().anyMatch(r -> r.get("userId").equals(me) && r.get("toUserId").equals(String.valueOf(author))));
    }

    @Test
    public void tapsOpenTheImageThePostAndThePublishScreen() {
        Fragment_Dynamic feed = openFeed();
        CircleListRespone entry = feed.dynamicsAdapter.getData().get(0);
        // Tapping the picture starts an ACTION_VIEW intent for the first resource URL.
        feed.dynamicsAdapter.getViewByPosition(0, R.id.contextimg_iv).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(entry.getCircleResourceVos().get(0).getUrl(), view.getDataString());

        feed.dynamicRlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        DynamicActivity detail = openStarted(DynamicActivity.class);
        assertEquals(entry.getCircleVo().getContent(), ((TextView) detail.findViewById(R.id.context_tv)).getText().toString());

        // Only the class of the started intent is checked; the publish screen itself is not
        // created here.
        click(feed.fab);
        assertEquals(ReleaseActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

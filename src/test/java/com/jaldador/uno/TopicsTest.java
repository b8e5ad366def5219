/*
 * Tests the topic tab: its label shortcuts and its full label list each open a topic screen titled
 * with the chosen label, and rebuilding the fragment's view keeps the post count. Each post opens
 * its detail screen, and following its author leaves a relation on the test server. openTopics
 * waits until the first posts have arrived, because the other tests read them right away.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.activity.MoreOrResultActivity;
import com.jaldador.uno.activity.TopisActivity;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.fragment.Fragment_Topis;
import com.jaldador.uno.mymodel.DataModel;
import com.miriria.base_self_innovate.util.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import wiki.doaw.yrm.R;

public class TopicsTest extends AppTest {

    public static Fragment_Topis openTopics() {
        // Tab index 2 is the third tab, which the cast expects to be the topic fragment.
        Fragment_Topis topics = (Fragment_Topis) openTab(2);
        waitFor("the posts", () -> topics.dynamics.size() > 0);
        return topics;
    }

    @Test
    public void labelsOpenTheirTopicAndAllLabelsAreListed() {
        Fragment_Topis topics = openTopics();
        // labelIndexes maps shortcut positions to indexes in DataModel's labels, so the second
        // shortcut shows the label at labelIndexes[1].
        String label = DataModel.getLabel()[topics.labelIndexes[1]];
        assertEquals(label, topics.topis2.getText().toString());
        click(topics.topis2);
        assertEquals(label, openStarted(TopisActivity.class).getSupportActionBar().getTitle().toString());

        click(topics.labelTv);
        MoreOrResultActivity more = openStarted(MoreOrResultActivity.class);
        ListView labels = more.findViewById(R.id.list_lv);
        assertEquals(DataModel.getLabel().length, labels.getAdapter().getCount());
        // Position 4 picks the fifth label, so the topic title must be label 4.
        labels.performItemClick(null, 4, 4);
        TopisActivity topic = openStarted(TopisActivity.class);
        assertEquals(DataModel.getLabel()[4], topic.getSupportActionBar().getTitle().toString());
        waitFor("the topic's posts", () -> topic.dynamics.size() > 0);
    }

    @Test
    public void aRecreatedViewShowsThePostsOnce() {
        Fragment_Topis topics = openTopics();
        int count = topics.dynamics.size();
        // Detaching and attaching rebuilds the view but keeps the fragment, so an unchanged count
        // shows the rebuilt view did not add the posts again.
        topics.requireFragmentManager().beginTransaction().detach(topics).commitNow();
        topics.requireFragmentManager().beginTransaction().attach(topics).commitNow();
        settle();
        assertEquals(count, topics.dynamics.size());
    }

    @Test
    public void thePostsOpenTheirDetailAndFollowTheirAuthor() {
        Fragment_Topis topics = openTopics();
        Dynamic first = topics.dynamics.get(0);
        // The list is expected newest first, so its first entry matches the post the server holds
        // last.
        assertEquals(server.posts.get(server.posts.size() - 1).content, first.content);
        topics.topisListview.performItemClick(null, 0, 0);
        DynamicActivity detail = openStarted(DynamicActivity.class);
        assertEquals(first.nick, ((TextView) detail.findViewById(R.id.nick_tv)).getText().toString());

        // A row view built fresh by the adapter is used to reach the follow icon of the first
        // post.
        topics.topisAdapter.getView(0, null, topics.topisListview).findViewById(R.id.follow_iv).performClick();
        assertEquals("您已关注了。", ShadowToast.getTextOfLatestToast());
        String me = String.valueOf(UserManager.getInstance().getUserVo().getUserId());
        // The relation reaches the server in the background, so the test polls for one from the
        // current user to the post's author, comparing as strings.
        waitFor("the relation", () -> server.relations.stream().anyMatch(r -> r.get("userId").equals(me) && r.get("toUserId").equals(String.valueOf(first.userId))));
    }
}

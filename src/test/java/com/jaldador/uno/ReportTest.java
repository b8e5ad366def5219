/*
 * Reports the newest feed post from its detail screen. Confirming the dialog sends one report
 * naming the post's author, and closing the dialog sends none.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.fragment.Fragment_Dynamic;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.doaw.yrm.R;

public class ReportTest extends AppTest {

    /**
     * Opens the newest post and its report dialog.
     */
    public static Dialog openComplaint() {
        Fragment_Dynamic feed = FeedTest.openFeed();
        feed.dynamicRlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping report_tv on the detail screen shows the dialog that is returned as the latest
        // one.
        click(openStarted(DynamicActivity.class).findViewById(R.id.report_tv));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aConfirmedReportReachesTheServer() {
        int reports = server.reports.size();
        Dialog dialog = openComplaint();
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor("the report", () -> server.reports.size() == reports + 1);
        // Reports are string maps, and toUserId must be the newest post's author id.
        assertEquals(String.valueOf(server.posts.get(server.posts.size() - 1).userId), server.reports.get(reports).get("toUserId"));
        waitFor("the answer", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closingTheDialogReportsNothing() {
        int reports = server.reports.size();
        Dialog dialog = openComplaint();
        click(dialog.findViewById(R.id.img_close));
        assertFalse(dialog.isShowing());
        // settle runs before the count, so a report sent after closing would still be counted.
        settle();
        assertEquals(reports, server.reports.size());
    }
}

package com.jaldador.uno;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.fragment.Fragment_Dynamic;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.doaw.yrm.R;

public class ReportTest extends AppTest {

    @Test
    public void aConfirmedReportReachesTheServer() {
        Fragment_Dynamic feed = FeedTest.openFeed();
        CircleListRespone entry = feed.dynamicsAdapter.getData().get(0);
        feed.dynamicRlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        DynamicActivity detail = openStarted(DynamicActivity.class);
        int reports = server.reports.size();
        click(detail.findViewById(R.id.report_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor("the report", () -> server.reports.size() == reports + 1);
        assertEquals(String.valueOf(entry.getUserVo().getUserId()), server.reports.get(reports).get("toUserId"));
        waitFor("the answer", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}

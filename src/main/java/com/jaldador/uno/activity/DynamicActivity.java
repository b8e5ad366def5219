/*
 * Shows one post: a feed CircleListRespone extra is converted into a Dynamic, otherwise a Dynamic
 * is read from the bundle, and the rest of the screen only reads the dynamic field. The report
 * action opens ComplaintDlg, whose callback hands the entered text to report, which sends the
 * signed-in user, the author and the post to the server and toasts the outcome.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldador.uno.dialog.ComplaintDlg;
import com.jaldador.uno.entity.Dynamic;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.CircleResourceVo;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.image.loader.ImageLoader;

import wiki.doaw.yrm.R;

/**
 * One post: from the extra circleListResponse (the feed) or the bundle's dynamic (the topics).
 * Its report action reports the author.
 */
@Route(path = "/app/dynamic_activity")
public class DynamicActivity extends BaseActivity {
    /**
     * Set in onCreate before any view reads it; report later uses its userId and circleId.
     */
    public Dynamic dynamic;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        initTitleBar(R.mipmap.ic_return, "动态详情", -1);
        CircleListRespone response = (CircleListRespone) getIntent().getSerializableExtra("circleListResponse");
        // One of the two sources must be present, since every following line dereferences dynamic.
        dynamic = response != null ? toDynamic(response) : (Dynamic) getBundle().getSerializable("dynamic");
        ImageLoader.with(this).load(dynamic.face).applyTransform().into((ImageView) findViewById(R.id.head_iv));
        // A post without pictures has a null imageUrl (see toDynamic), so the picture view keeps
        // its layout content.
        if (dynamic.imageUrl != null) {
            ImageLoader.with(this).load(dynamic.imageUrl).into((ImageView) findViewById(R.id.contextimg_iv));
        }
        ((TextView) findViewById(R.id.nick_tv)).setText(dynamic.nick);
        ((TextView) findViewById(R.id.context_tv)).setText(dynamic.content);
        ((TextView) findViewById(R.id.likeNumTV)).setText(dynamic.likes + "");
        ((TextView) findViewById(R.id.cmtNumTV)).setText(dynamic.comments + "");
        findViewById(R.id.like_iv).setBackgroundResource(dynamic.hasLaud ? R.drawable.ic_like_1 : R.drawable.ic_like_0);
        // The follow button is hidden on this screen.
        findViewById(R.id.follow_iv).setVisibility(View.GONE);
        findViewById(R.id.report_tv).setOnClickListener(v ->
                new ComplaintDlg(this, "举报", "确定举报该用户吗？", this::report).show());
    }

    /**
     * Takes only the first resource's URL as the picture, null for a null or empty list; distance
     * and hour are set to 0 here, and the CircleVo is kept alongside the copied fields.
     */
    public static Dynamic toDynamic(CircleListRespone response) {
        List<CircleResourceVo> resources = response.getCircleResourceVos();
        return new Dynamic(response.getUserVo().getUserId(), response.getUserVo().getNick(), 0,
                resources == null || resources.isEmpty() ? null : resources.get(0).getUrl(),
                response.getUserVo().getFace(), 0, response.getCircleVo().getContent(), response.getCircleVo().getId(),
                response.getCircleVo().isHasLaud(), response.getCircleVo().getLikes(), response.getCircleVo().getComments(),
                response.getCircleVo());
    }

    /**
     * content is the text the complaint dialog hands back; needs a signed-in user for the sender
     * id.
     */
    public void report(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserManager.getInstance().getUserVo().getUserId()));
        params.put("toUserId", String.valueOf(dynamic.userId));
        params.put("circleId", String.valueOf(dynamic.circleId));
        params.put("content", content);
        // A SUCCESS code toasts the fixed success text, a failing code the server's message, and a
        // request error a retry hint.
        NetWorkManager.request(NetWorkManager.getApi().reportUser(params), result ->
                        showToast(result.getCode() == NetWordResult.SUCCESS ? "举报成功" : result.getMessage()),
                e -> showToast("举报失败，请重试"));
    }
}

/*
 * One layout holding both a ListView and a RecyclerView serves two modes chosen by the activity
 * extra: the label mode hides the RecyclerView and returns early, and any other value hides the
 * ListView and loads users into a RecommendsAdapter through UserListPresenter, with this activity
 * as the UserListView.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.base.mvp.userlist.UserListPresenter;
import com.app.base.mvp.userlist.UserListView;
import com.jaldador.uno.adapter.RecommendsAdapter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.List;

import wiki.doaw.yrm.R;

/**
 * Extra activity 18: all topic labels (the array extra), a tap opens that topic. 20 (voice) and 22
 * (other): the matched users, a tap opens the chat.
 */
public class MoreOrResultActivity extends BaseActivity implements UserListView {
    /**
     * Set only in the user-list mode; the callbacks below use it and come only from that mode's
     * request.
     */
    public RecommendsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ListView listView = findViewById(R.id.list_lv);
        RecyclerView recyclerView = findViewById(R.id.list_rcv);
        if (getBundle().getInt("activity") == 18) {
            initTitleBar(R.mipmap.ic_return, "全部话题", -1);
            recyclerView.setVisibility(View.GONE);
            // The array extra has to be a String[], or the cast throws.
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, (String[]) getBundle().getSerializable("array")));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Bundle bundle = new Bundle();
                // The row position is sent as the label index, so the array must follow
                // DataModel.getLabel()'s order for TopisActivity to show the matching title.
                bundle.putInt("label", position);
                openActivity(TopisActivity.class, bundle, false);
            });
            return;
        }
        initTitleBar(R.mipmap.ic_return, "匹配结果", -1);
        listView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // A tap opens the chat route with the user's id, nick and IM id as extras.
            UserVo userVo = adapter.getData().get(position);
            ARouter.getInstance().build("/chat/chat")
                    .withLong("toUserId", userVo.getUserId())
                    .withString("toUserName", userVo.getNick())
                    .withString("toUserImId", userVo.getImId())
                    .navigation();
        });
        // Asks for page 1 of 20 users with sex 0 and type 1 for the signed-in user, so a kept
        // UserVo is required.
        new UserListPresenter(this).loadUserList(UserManager.getInstance().getUserVo().getUserId(), 20, 0, 1, 1);
    }

    @Override
    public void onGetUserListSuccess(List<UserVo> userList) {
        adapter.setList(userList);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }
}

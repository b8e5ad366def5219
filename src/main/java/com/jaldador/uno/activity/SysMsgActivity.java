/*
 * Reuses the list layout, hides its ListView, and fills a SysMsgAdapter from the messages of the
 * system conversation held by the IM SDK's TIMManager.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.uno.adapter.SysMsgAdapter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import wiki.doaw.yrm.R;

/**
 * The notices of the IM service's system conversation.
 */
public class SysMsgActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitleBar(R.mipmap.ic_return, "系统消息", -1);
        findViewById(R.id.list_lv).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.list_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SysMsgAdapter adapter = new SysMsgAdapter();
        recyclerView.setAdapter(adapter);
        // The list is filled once at creation and not refreshed, so messages that arrive while the
        // screen is open do not appear until it is opened again.
        adapter.setList(TIMManager.getInstance().getConversation(TIMConversationType.System, "").getMessages());
    }
}

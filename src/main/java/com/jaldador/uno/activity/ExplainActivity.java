/*
 * Shows a static rules page: it sets the layout, the status bar mode and a title bar with a return
 * icon and a title, and it holds no state.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.miriria.base_self_innovate.base_.BaseActivity;

import wiki.doaw.yrm.R;

public class ExplainActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
        setStatusBarMode(false);
        ButterKnife.bind(this);
        initTitleBar(R.mipmap.ic_return, "规则", -1);


    }
}

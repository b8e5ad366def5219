/*
 * Shows the app's three tabs only once a user is known, either one kept by UserManager or one
 * obtained by an automatic login keyed on the device's ANDROID_ID and stored back into
 * UserManager. Selecting a tab puts a new fragment into the container, and the options menu is
 * built from MENU with each index as item id, each id opening its own screen.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appbase.core.util.JsonUtil;
import com.google.android.material.tabs.TabLayout;
import com.jaldador.uno.fragment.Fragment_Dynamic;
import com.jaldador.uno.fragment.Fragment_Topis;
import com.jaldador.uno.fragment.Fragment_reconmmend;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.Map;

import wiki.doaw.yrm.R;

/**
 * The start: signs this device in when no user is kept, then shows the three tabs and the menu.
 */
public class MainActivity extends BaseActivity {
    /**
     * Order matters: showTab maps position 0, 1 and any other to the recommend, feed and topics
     * fragments.
     */
    public static final String[] TABS = {"推荐", "动态", "话题"};
    /**
     * Each entry's index is its menu item id and order, so the cases in onOptionsItemSelected
     * depend on this order.
     */
    public static final String[] MENU = {"编辑资料", "语音闪配", "视频闪配", "灵魂问答", "规则", "系统消息"};

    public TabLayout tabs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        // Without a kept user no tabs are added until autoLogin succeeds; a failed login leaves
        // the tab bar empty and shows a toast.
        if (UserManager.getInstance().getUserVo() == null) {
            autoLogin();
        } else {
            initTabs();
        }
    }

    public final void autoLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        NetWorkManager.request(NetWorkManager.getApi().autoLogin(params), result -> {
            if (result.getCode() == NetWordResult.SUCCESS) {
                // The data comes as an untyped object, so it is round-tripped through JSON to get
                // a UserVo.
                UserManager.getInstance().setUserVo(JsonUtil.fromJson(JsonUtil.toJson(result.getData()), UserVo.class));
                initTabs();
            } else {
                showToast(result.getMessage());
            }
        }, e -> showToast("登录失败，请检查网络"));
    }

    public final void initTabs() {
        for (String tab : TABS) {
            tabs.addTab(tabs.newTab().setText(tab));
        }
        // Only selection matters; reselecting a tab keeps its current fragment.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first added tab is selected before the listener exists, so its fragment has to be
        // shown here.
        showTab(0);
    }

    public final void showTab(int position) {
        // Each switch builds a new fragment, so a tab's state is not kept across switches.
        Fragment fragment = position == 0 ? new Fragment_reconmmend() : position == 1 ? new Fragment_Dynamic() : new Fragment_Topis();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU.length; i++) {
            menu.add(Menu.NONE, i, i, MENU[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Bundle bundle = new Bundle();
        switch (item.getItemId()) {
            case 0:
                // Edit profile is opened by its router path, not by class.
                ARouter.getInstance().build("/app/userinfo").navigation(this);
                return true;
            case 1:
            case 2:
                // Both flash-match items open one screen, told apart only by the title taken from
                // MENU.
                bundle.putString("title", MENU[item.getItemId()]);
                openActivity(FlashChatActivity.class, bundle, false);
                return true;
            case 3:
                openActivity(SoulTestActivity.class, null, false);
                return true;
            case 4:
                openActivity(ExplainActivity.class, null, false);
                return true;
            case 5:
                openActivity(SysMsgActivity.class, null, false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Runs a simulated matching screen. Pressing the button starts a background animation, refreshes
 * and shows today's remaining chances from ChanceModel, and schedules a delayed callback on the
 * activity's Handler. If the match is still armed when the delay ends, the callback opens
 * MoreOrResultActivity with a value chosen from the title and resets the button. Pressing again
 * before then cancels. Pending callbacks are removed on cancel and in onDestroy, so none fire
 * after the screen is gone.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldador.uno.mymodel.ChanceModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.Random;

import wiki.doaw.yrm.R;

public class FlashChatActivity extends BaseActivity {
    //闪聊大厅
    @BindView(R.id.head_iv)
    public ImageView headIv;
    @BindView(R.id.anim_bg)
    public ImageView imageAnim;
    @BindView(R.id.startbtn)
    public Button button;
    @BindView(R.id.mateNum_tv)
    public TextView mateNumTV;
    /**
     * Refreshed from ChanceModel on each start and used only for the label.
     */
    public int chanceNum;
    /**
     * searching tracks the button state; matchArmed is read by the delayed callback, and
     * cancelling clears it and drops the pending callback, as leaving the screen does.
     */
    public boolean searching, matchArmed;
    public String title;
    /**
     * Created as the activity is constructed, so its delayed callbacks run on that thread's
     * looper.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_chat);
        ButterKnife.bind(this);
        setStatusBarMode(false);
        initView();
    }

    public final void initView() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_mate_bg);
        // Title from the launching bundle, defaulting to empty; it is shown in the title bar and
        // later picks the value passed on.
        title = getBundle().getString("title", "");
        initTitleBarWithRight(R.mipmap.ic_return, title, -1, "", -1);
        Glide.with(this).load(UserManager.getInstance().getUserVo().getFace())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIv);
        button.setOnClickListener(v -> {
            // Cancel path: both flags flip back to false, the animation stops, and removing all
            // handler messages drops the pending match.
            if (searching) {
                matchArmed = !matchArmed;
                searching = !searching;
                imageAnim.clearAnimation();
                button.setText("开始匹配");
                handler.removeCallbacksAndMessages(null);
                return;
            }
            searching = !searching;
            // Update runs before getChanceNum so that the label shows the refreshed count.
            ChanceModel.getInstance().Update();
            chanceNum = ChanceModel.getInstance().getChanceNum();
            mateNumTV.setText("今天还有" + chanceNum + "次机会");
            matchArmed = !matchArmed;
            button.setText("取消匹配");
            imageAnim.startAnimation(animation);
            // e.g. if nextInt returns 2, s is 5 and the delay is 5000 ms.
            int s = new Random().nextInt(5) + 3;//3-7s 随机时间匹配
            handler.postDelayed(() -> {
                // Guards against a callback that fires after a cancel.
                if (matchArmed) {
                    Bundle bundle = new Bundle();
                    if (title.equals("语音闪配")) {
                        bundle.putInt("activity", 20);
                    } else {
                        bundle.putInt("activity", 22);
                    }
                    openActivity(MoreOrResultActivity.class, bundle, false);
                    imageAnim.clearAnimation();
                    button.setText("开始匹配");
                    // Reset so that the next press starts a new search.
                    searching = false;
                    matchArmed = false;
                }
            }, s * 1000);

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}

/*
 * Runs a three-question quiz. Each question is drawn at random from DataModel's list and shown
 * with two or three answer buttons, while pairs of indicator views mark the current question. step
 * counts answers from 0: the third answer resets it and opens MoreOrResultActivity with "activity"
 * set to 22, and each earlier answer advances step and draws another question. The change control
 * plays an animation and swaps in a new question when the animation ends. initData runs in both
 * onCreate and onResume, so the list, the random source, the question and the progress are rebuilt
 * every time the screen returns.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldador.uno.mymodel.DataModel;
import com.jaldador.uno.mymodel.TestProblem;
import com.miriria.base_self_innovate.base_.BaseActivity;

import java.util.List;
import java.util.Random;

import wiki.doaw.yrm.R;

public class SoulTestActivity extends BaseActivity {
    /**
     * Index of the current question, from 0 to 2. initData does not reset it, so onResume shows
     * whatever step it holds.
     */
    public int step;
    @BindView(R.id.one_0)
    public TextView one0;
    @BindView(R.id.one_1)
    public TextView one1;
    @BindView(R.id.two_0)
    public TextView two0;
    @BindView(R.id.two_1)
    public TextView two1;
    @BindView(R.id.three_0)
    public TextView three0;
    @BindView(R.id.three_1)
    public TextView three1;
    @BindView(R.id.context_tv)
    public TextView contextTV;
    @BindView(R.id.btn_1)
    public Button btn1;
    @BindView(R.id.btn_2)
    public Button btn2;
    @BindView(R.id.btn_3)
    public Button btn3;
    @BindView(R.id.layout_test)
    public LinearLayout linearLayout;

    public Animation animation;

    public Random random;
    public List<TestProblem> problems;

    @OnClick({R.id.change_Tv, R.id.btn_1, R.id.btn_2, R.id.btn_3})
    public void OnClickTest(View view) {
        switch (view.getId()) {
            case R.id.change_Tv:
                linearLayout.startAnimation(animation);
                // The listener is set on each click; its onAnimationEnd replaces the question only
                // once the animation has finished.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        showRandomProblem();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.btn_1:
            case R.id.btn_2:
            case R.id.btn_3:
                // After the third answer the result screen is shown
                if (step == 2) {
                    // Reset before leaving, so that when the screen resumes, initData highlights
                    // the first indicator again.
                    step = 0;
                    Bundle bundle = new Bundle();
                    bundle.putInt("activity", 22);
                    openActivity(MoreOrResultActivity.class, bundle, false);
                } else {
                    // For example, answering at step 0 moves to step 1, highlights the second
                    // indicator pair and draws a new question.
                    step++;
                    updateProgress(step);
                    showRandomProblem();
                }
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soul_test);
        setStatusBarMode(false);
        ButterKnife.bind(this);
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
    public final void showRandomProblem() {
        // This requires the list to hold at least 24 problems. Each pick is independent, so the
        // same question can appear twice in one run.
        TestProblem problem = problems.get(this.random.nextInt(24));
        // Exactly three options show the third button; any other count uses only the first two and
        // hides the third, so at least two options are required.
        if (problem.getOptList().size() == 3) {
            contextTV.setText(problem.getContext());
            btn1.setText(problem.getOptList().get(0));
            btn2.setText(problem.getOptList().get(1));
            btn3.setText(problem.getOptList().get(2));
            btn3.setVisibility(View.VISIBLE);
        } else {
            contextTV.setText(problem.getContext());
            btn1.setText(problem.getOptList().get(0));
            btn2.setText(problem.getOptList().get(1));
            btn3.setVisibility(View.GONE);
        }

    }

    /**
     * Every pair is first reset to its default state, then only the pair matching step is flipped;
     * a step outside 0 to 2 leaves all pairs in their default state.
     */
    public final void updateProgress(int step) {
        one0.setVisibility(View.VISIBLE);
        one1.setVisibility(View.INVISIBLE);
        two0.setVisibility(View.VISIBLE);
        two1.setVisibility(View.INVISIBLE);
        three0.setVisibility(View.VISIBLE);
        three1.setVisibility(View.INVISIBLE);
        switch (step) {
            case 0:
                one0.setVisibility(View.INVISIBLE);
                one1.setVisibility(View.VISIBLE);

                break;
            case 1:
                two0.setVisibility(View.INVISIBLE);
                two1.setVisibility(View.VISIBLE);
                break;
            case 2:
                three1.setVisibility(View.VISIBLE);
                three0.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    public final void initData() {
        initTitleBar(R.mipmap.ic_return, "灵魂问答", R.color.white);
        problems=DataModel.getTestProblemList();
        random=new Random();
        showRandomProblem();
        updateProgress(step);
      // The animation is reloaded on every initData call, so each resume replaces the previous
      // instance.
      animation = AnimationUtils.loadAnimation(this, R.anim.anim_testdialog);

    }


}

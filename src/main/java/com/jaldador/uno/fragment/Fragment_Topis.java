/*
 * Shows three randomly chosen topic labels and a list of circle posts converted to Dynamic
 * entries. initView picks the labels, sends one circle request and attaches a TopisAdapter over
 * the dynamics list. getCircleSuccess then appends to that same list and notifies the adapter.
 * labelIndexes and labels are filled in initView and read by the click handler. A label tap opens
 * TopisActivity with its index, and the label header opens MoreOrResultActivity with the full
 * array. A list item opens DynamicActivity with the matching Dynamic.
 */
package com.jaldador.uno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.activity.MoreOrResultActivity;
import com.jaldador.uno.activity.TopisActivity;
import com.jaldador.uno.adapter.TopisAdapter;
import com.jaldador.uno.base.BaseFragment;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mvp.circle.GetCirclePresent;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.jaldador.uno.mymodel.DataModel;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.CircleResourceVo;
import com.miriria.base_self_innovate.model.vo.CircleVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import wiki.doaw.yrm.R;

public class Fragment_Topis extends BaseFragment implements GetCircleView {
    @BindView(R.id.topis1_tv)
    public TextView topis1;
    @BindView(R.id.topis2_tv)
    public TextView topis2;
    @BindView(R.id.topis3_tv)
    public TextView topis3;
    @BindView(R.id.label_tv)
    public TextView labelTv;
    @BindView(R.id.topis_lv)
    public ListView topisListview;

    public TopisAdapter topisAdapter;
    public GetCirclePresent circlePresent;
    /**
     * Shared by the adapter, the item click listener and getCircleSuccess, which is why it is
     * final and cleared rather than replaced.
     */
    public final List<Dynamic> dynamics = new ArrayList<>();

    /**
     * Three indexes into labels, one per topic view, which OnClick forwards unchanged.
     */
    public int[] labelIndexes;
    public String[] labels;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topis, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public final void initView() {
        Random random = new Random();

        //随机选择三个标签
        labelIndexes = new int[]{random.nextInt(10), random.nextInt(10), random.nextInt(10)};

        labels = DataModel.getLabel();
        topis1.setText(labels[labelIndexes[0]]);
        topis2.setText(labels[labelIndexes[1]]);
        topis3.setText(labels[labelIndexes[2]]);

        circlePresent = new GetCirclePresent(this);
        // Same first-page arguments as the feed. There is no refresh or paging here, so this is
        // the only request. A recreated view starts from an empty list, which it fills again.
        dynamics.clear();
        circlePresent.getCircleList(1,10,0, 1);
        // The adapter is given the same list instance, so entries appended later show up after
        // notifyDataSetChanged.
        topisAdapter = new TopisAdapter(getActivity(), dynamics);
        topisListview.setAdapter(topisAdapter);

        topisListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dynamics directly, which works because the adapter shows
                // that same list.
                Dynamic dynamic = dynamics.get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("dynamic", dynamic);

                openActivity(DynamicActivity.class, bundle);
            }
        });

        // A follow reported by the adapter only shows a confirmation toast.
        topisAdapter.setOnFollowListener(new TopisAdapter.OnFollowListener() {
            @Override
            public void onFollowSuccess(int position) {
                Toast.makeText(getActivity(), "您已关注了。", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick({R.id.topis1_tv, R.id.topis2_tv, R.id.topis3_tv, R.id.label_tv})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.topis1_tv: {
                Bundle bundle = new Bundle();
                // Each topic view sends its own random index under "label".
                bundle.putInt("label", labelIndexes[0]);
                openActivity(TopisActivity.class, bundle);
                break;
            }
            case R.id.topis2_tv: {
                Bundle bundle = new Bundle();
                bundle.putInt("label", labelIndexes[1]);
                openActivity(TopisActivity.class, bundle);

                break;
            }
            case R.id.topis3_tv: {
                Bundle bundle = new Bundle();
                bundle.putInt("label", labelIndexes[2]);
                openActivity(TopisActivity.class, bundle);

                break;
            }
            case R.id.label_tv: {
                Bundle bundle = new Bundle();
                // The header sends 18 under "activity" together with the whole label array, which
                // goes in as Serializable because String[] is serializable.
                bundle.putInt("activity", 18);
                bundle.putSerializable("array", labels);
                openActivity(MoreOrResultActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void getCircleSuccess(List<CircleListRespone> list) {
        Random random = new Random();

        // Each response becomes one Dynamic built from its author, first image, content, id, like
        // state and counts. Results are appended, never cleared here.
        for (CircleListRespone response : list) {
            List<CircleResourceVo> voList = response.getCircleResourceVos();
            CircleVo circleVo = response.getCircleVo();
            UserVo userVo = response.getUserVo();
            dynamics.add(new Dynamic(
                    response.getCircleVo().getUserId(),
                    userVo.getNick(),
                    random.nextInt(9) + 1,
                    voList.get(0).getUrl(),
                    userVo.getFace(),
                    random.nextInt(24),
                    circleVo.getContent(),
                    circleVo.getId(),
                    circleVo.isHasLaud(),
                    circleVo.getLikes(),
                    circleVo.getComments(),
                    circleVo));
        }

        // Without this the ListView would not show the entries added above.
        topisAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleFailed(String msg) {

    }
}

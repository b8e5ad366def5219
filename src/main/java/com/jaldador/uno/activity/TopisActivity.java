/*
 * Lists posts in a ListView through TopisAdapter, which reads the shared dynamics list;
 * getCircleSuccess appends converted posts and notifies the adapter. A row tap sends that Dynamic
 * to DynamicActivity in the bundle, and a follow tap shows a toast.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jaldador.uno.adapter.TopisAdapter;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mvp.circle.GetCirclePresent;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.jaldador.uno.mymodel.DataModel;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;

import java.util.ArrayList;
import java.util.List;

import wiki.doaw.yrm.R;

/**
 * One topic: the label of the extra label (an index into DataModel.getLabel()) as title, and the
 * posts.
 */
public class TopisActivity extends BaseActivity implements GetCircleView {
    /**
     * Shared by reference with topisAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    public final List<Dynamic> dynamics = new ArrayList<>();
    public TopisAdapter topisAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The label index must lie within DataModel.getLabel(), or the lookup throws.
        initTitleBar(R.mipmap.ic_return, DataModel.getLabel()[getBundle().getInt("label")], -1);
        ListView listView = findViewById(R.id.list_lv);
        topisAdapter = new TopisAdapter(this, dynamics);
        listView.setAdapter(topisAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dynamic", dynamics.get(position));
            openActivity(DynamicActivity.class, bundle, false);
        });
        topisAdapter.setOnFollowListener(position -> showToast("您已关注了。"));
        // Loads page 1 of 20 posts with type 1 and listType 1.
        new GetCirclePresent(this).getCircleList(1, 20, 1, 1);
    }

    @Override
    public void getCircleSuccess(List<CircleListRespone> list) {
        for (CircleListRespone response : list) {
            // Uses DynamicActivity's conversion so rows and the detail screen show the same
            // fields; each success appends rather than replaces.
            dynamics.add(DynamicActivity.toDynamic(response));
        }
        topisAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}

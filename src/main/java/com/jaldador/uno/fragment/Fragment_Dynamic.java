/*
 * Shows a feed of circle posts in a RecyclerView inside a pull-to-refresh layout. Posts can be
 * refreshed, paged, liked, followed and opened. onCreateView binds the views, and
 * onActivityCreated then runs initView (presenters, first request, adapter) before initRefresh
 * (the refresh delegate). Requests go out through GetCirclePresent, and results come back to
 * getCircleSuccess or getCircleFailed. Those two methods read and reset the shared flags
 * isRefreshing, isLoadingMore, isNoMoreData and isFirstLoad, which the refresh and load-more
 * delegate callbacks set. Taps on an item open a detail route. Taps on a child view follow the
 * author, flip the like state locally and report it, or preview the first image.
 */
package com.jaldador.uno.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldador.uno.activity.ReleaseActivity;
import com.jaldador.uno.adapter.DynamicsAdapter;
import com.jaldador.uno.base.BaseFragment;
import com.jaldador.uno.mvp.circle.GetCirclePresent;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.CircleVo;
import com.miriria.base_self_innovate.model.vo.RelationResponse;
import com.miriria.base_self_innovate.mvp.follow.FollowPresenter;
import com.miriria.base_self_innovate.mvp.follow.FollowView;
import com.miriria.base_self_innovate.mvp.like.LikePresenter;
import com.miriria.base_self_innovate.mvp.like.LikeView;
import com.miriria.base_self_innovate.mvp.relation.RelationPresenter;
import com.miriria.base_self_innovate.mvp.relation.RelationView;
import com.miriria.base_self_innovate.util.LogUtil;
import com.miriria.base_self_innovate.util.UserManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Random;

import ui.widget.adapter.listener.OnItemViewClickListener;

import wiki.doaw.yrm.R;

public class Fragment_Dynamic extends BaseFragment implements GetCircleView, LikeView, OnItemClickListener, OnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, OnItemViewClickListener, FollowView, RelationView {
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.dynamic_rlv)
    public RecyclerView dynamicRlv;
    @BindView(R.id.refresh)
    public BGARefreshLayout refresh;

    /**
     * nextInt(3) yields 0 to 2, so the page starts between 1 and 3. The first load-more then asks
     * for page 2 to 4, unless a refresh has reset it to 1 first.
     */
    public int pageNum = new Random().nextInt(3) + 1;
    /**
     * Java's remainder keeps the sign of a negative nextInt(), so the result is -1, 0 or 1 and
     * listType ends up 0, 1 or 2. For example, -7 % 2 is -1, which gives 0.
     */
    public final int listType = new Random().nextInt() % 2 + 1;
    /**
     * Set when a pull-down or the first-load retry starts. The next non-empty page clears
     * isNoMoreData and stops the refresh header.
     */
    public boolean isRefreshing = false;
    /**
     * Set by the load-more delegate, so the next page is appended instead of replacing the list.
     */
    public boolean isLoadingMore = false;
    /**
     * Set once an empty page arrives. Load-more then declines until a refresh (a pull-down or the
     * first-load retry) clears it.
     */
    public boolean isNoMoreData = false;
    /**
     * Lets only the very first response trigger the empty-result retry.
     */
    public boolean isFirstLoad = true;

    public DynamicsAdapter dynamicsAdapter;
    public GetCirclePresent circlePresent;
    public LikePresenter likePresent;
    public FollowPresenter followPresent;
    public RelationPresenter relationPresent;

    /**
     * Passed as the state argument of every follow request, and set to 0 just before it.
     */
    public int followState;

    /**
     * Holds the most recent page passed to getCircleSuccess, replaced on each success.
     */
    public List<CircleListRespone> circleList;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.framgent_dynamic, container, false);
        // Fills the @BindView fields and wires the fab to onViewClicked through
        // Fragment_Dynamic_ViewBinding, so the views are non-null by the time onActivityCreated
        // runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ReleaseActivity.class));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first so circlePresent exists before the refresh delegate can call
        // it.
        initView();
        initRefresh();
    }

    public final void initView() {
        dynamicRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        likePresent = new LikePresenter(this);
        followPresent = new FollowPresenter(this);
        relationPresent = new RelationPresenter(this);
        // Asks for the current user's relations. The reply only reaches onRelationSuccess, which
        // logs it.
        relationPresent.getRelation(UserManager.getInstance().getUserVo().getUserId(),2, 2);
        circlePresent = new GetCirclePresent(this);
        // The first page uses arguments different from refresh and load-more (10 items, 0, type
        // 1). With both flags false, its success replaces the adapter contents.
        circlePresent.getCircleList(1, 10, 0, 1);
        dynamicsAdapter = new DynamicsAdapter();
        // Only these four ids are routed to onItemChildClick. Any other view in a row counts as an
        // item click.
        dynamicsAdapter.addChildClickViewIds(R.id.follow_iv);
        dynamicsAdapter.addChildClickViewIds(R.id.like_iv);
        dynamicsAdapter.addChildClickViewIds(R.id.head_iv);
        dynamicsAdapter.addChildClickViewIds(R.id.contextimg_iv);
        dynamicsAdapter.setOnItemClickListener(this);
        dynamicsAdapter.setOnItemChildClickListener(this);
        dynamicRlv.setAdapter(dynamicsAdapter);
    }

    @Override
    public void onLoadFailed(String msg) {
    }

    @Override
    public void onRequestFailed(NetWordResult failResult) {
    }

    /**
     * 获取圈子列表
     */
    @Override
    public void getCircleSuccess(List<CircleListRespone> allList) {
        circleList = allList;


        //首次加载无数据时从第一页重新请求
        if (allList.size() <= 0 && isFirstLoad) {
            pageNum = 1;

            // Example: the first response is empty, so pageNum becomes 1 and page 1 is requested
            // again with 20 items and the random listType.
            circlePresent.getCircleList(pageNum, 20, 1, listType);
            // The retry counts as a refresh, so entries from it allow load-more again.
            isRefreshing = true;
            isFirstLoad = false;
        }
        // Only the first response may ask again; a later empty page just ends the list.
        isFirstLoad = false;

        //判断是否有数据
        if (allList.size() <= 0) {
            isNoMoreData = true;
            isLoadingMore = false;

            refresh.endLoadingMore();
            refresh.endRefreshing();
            return;
        }

        if (isRefreshing) {
            isNoMoreData = false;//因为下拉刷新后 继续可以加载更多

            isRefreshing = false;
            refresh.endRefreshing();
        }

        // After a refresh sets pageNum to 1, a load-more raises it to 2, and that page is appended
        // behind the first.
        if (isLoadingMore) {
            dynamicsAdapter.addData(allList);

            isLoadingMore = false;
            refresh.endLoadingMore();
        } else {
            dynamicsAdapter.setList(allList);
        }

    }

    @Override
    public void getCircleFailed(String msg) {

        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        LogUtil.d(msg);
        // Both indicators are stopped whatever kind of request failed, since the failure callback
        // does not say which one it was.
        refresh.endRefreshing();
        refresh.endLoadingMore();
        // A failed load-more gives its page back, so the next one asks for it again.
        if (isLoadingMore) {
            pageNum--;
            isLoadingMore = false;
        }

    }

    @Override
    public void onLikeSuccess() {
        LogUtil.d( "点赞成功");
    }

    @Override
    public void onLikeFailed(NetWordResult failResult, String msg) {
        // A failed like only shows a toast and logs the message.
        Toast.makeText(getActivity(), "点赞失败，请重试", Toast.LENGTH_SHORT).show();
        LogUtil.d(msg);
    }


    /**
     * recyclerView点击监听
     */
    @Override
    public void onItemViewClick(ViewGroup parent, View view, int position) {

    }

    /**
     * recyclerView点击监听
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's own data list, so it matches the row that was tapped.
        CircleListRespone response = dynamicsAdapter.getData().get(position);
        // The whole response travels as the serializable extra "circleListResponse", which the
        // receiving screen must read by that key.
        ARouter.getInstance().build("/app/dynamic_activity")
                .withSerializable("circleListResponse", response)
                .navigation();
    }

    /**
     * 子控件点击监听：关注、点赞、查看图片
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CircleListRespone response = dynamicsAdapter.getData().get(position);
        CircleVo circleVo = response.getCircleVo();
        // The post id is used only by the like request.
        long id = circleVo.getId();

        if (view.getId() == R.id.follow_iv) {
            followState = 0;
            int type = 0;
            int targetType = 0;
            // The request targets the post author's user id, with state, type and target type all
            // 0. The toast appears at once, without waiting for the request's result.
            followPresent.follow(circleVo.getUserId(), followState, type, targetType);
            Toast.makeText(getActivity(), "您已关注了。", Toast.LENGTH_SHORT).show();

        } else if (view.getId() == R.id.like_iv) {

            // The icon, count and model are changed before the request is sent. For example, 5
            // likes on an unliked post becomes ic_like_1, 6 likes and hasLaud true, and a request
            // of type 1.
            boolean isHasLaud = circleVo.isHasLaud();
            ImageView likeImage = (ImageView) dynamicsAdapter.getViewByPosition(position, R.id.like_iv);
            TextView likeNumTV = (TextView) dynamicsAdapter.getViewByPosition(position, R.id.likeNumTV);

            long likeNum = circleVo.getLikes();

            if (!isHasLaud) {
                likeImage.setImageResource(R.drawable.ic_like_1);
                likeNum = likeNum + 1;
            } else {
                likeImage.setImageResource(R.drawable.ic_like_0);
                likeNum = likeNum - 1;
            }

            circleVo.setHasLaud(!isHasLaud);
            circleVo.setLikes(likeNum);

            // Concatenation turns the long count into a CharSequence for setText.
            likeNumTV.setText(""+circleVo.getLikes());

            // The type is taken from the state before the toggle, so an unliked post sends 1 and a
            // liked post sends 2.
            int type = isHasLaud ? 2 : 1;

            likePresent.like(id, type, 1);

            /*
             * 点赞事件
             * 1为点赞
             * 2为取消赞*/
        } else if (view.getId() == R.id.head_iv) {

        } else if (view.getId() == R.id.contextimg_iv) {
            ImagePreview imagePreview = ImagePreview.getInstance();
            //上下文必须是activity，不然报错
            imagePreview.setContext(getActivity());
            // Only the first resource is previewed, so a post must carry at least one resource or
            // get(0) throws IndexOutOfBoundsException.
            imagePreview.setImage(response.getCircleResourceVos().get(0).getUrl());
            imagePreview.start();
        }
    }

    public final void initRefresh() {
        refresh.setDelegate(this);
        // The true argument turns on the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getActivity(), true);

        refresh.setRefreshViewHolder(holder);


    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1, and with isLoadingMore false its result
        // replaces the list.
        pageNum = 1;
        isRefreshing = true;
        circlePresent.getCircleList(pageNum, 20, 1, listType);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter the loading-more state, so no footer
        // spinner is left waiting.
        if (isNoMoreData) {
            return false;
        }
        isLoadingMore = true;

        // The page is raised before the request. getCircleFailed lowers it again if the request
        // fails.
        pageNum++;
        circlePresent.getCircleList(pageNum, 20, 1, listType);

        return true;
    }

    @Override
    public void onRelationSuccess(List<RelationResponse> list,int count) {
        LogUtil.d("relationList"+list.toString());
    }


}

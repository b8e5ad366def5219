package com.jaldador.uno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.base.mvp.userlist.UserListPresenter;
import com.app.base.mvp.userlist.UserListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldador.uno.adapter.RecommendsAdapter;
import com.jaldador.uno.base.BaseFragment;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.LogUtil;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.List;

import ui.widget.adapter.listener.OnItemViewClickListener;

import wiki.doaw.yrm.R;

/**
 * 推荐页面的fragment
 */
public class Fragment_reconmmend extends BaseFragment implements GetCircleView, UserListView, OnItemClickListener, OnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, OnItemViewClickListener {

    public Long userId;
    public UserListPresenter userListPresenter;
    @BindView(R.id.recommend_rcv)
    public RecyclerView recommendRcv;
    @BindView(R.id.refresh)
    public BGARefreshLayout refresh;

    public RecommendsAdapter adapter;

    /**
     * Page number sent with every loadUserList call. It is reset to 1 by pull-down and by the
     * first empty response, and raised by one for each load-more. All four calls pass the same
     * other arguments (userId, 20, 0, pageNum, 1), so keep them in step.
     */
    public int pageNum = 1;

    /**
     * isRefreshing and isLoadingMore mark which kind of request is in flight and decide how
     * onGetUserListSuccess hands the page to the adapter. noMoreData is set by any empty response
     * and blocks load-more until a refresh returns data. firstLoad allows only one extra page-1
     * request.
     */
    public boolean isRefreshing = false;
    public boolean isLoadingMore = false;
    public boolean noMoreData = false;
    public boolean firstLoad = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the bound views are already set. initData sends the
        // first request, then initRefresh makes this fragment the refresh delegate.
        initData();
        initRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.framgent_recommend,container,false);
        // Binds recommendRcv and refresh. Both are used from onActivityCreated on, so binding must
        // happen before the view is returned.
        ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onItemViewClick(ViewGroup adapterView, View view, int position) {

    }

    @Override
    public void onError(String msg) {
        // Both refresh calls run for any failure, whichever request it was. isRefreshing is left
        // as it was; a failed load-more gives its page back, so the next one asks for it again.
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        LogUtil.d(msg);
        refresh.endRefreshing();
        refresh.endLoadingMore();
        if (isLoadingMore) {
            pageNum--;
            isLoadingMore = false;
        }
    }

    public void onBegin() {

    }

    public final void initData(){
        userId = UserManager.getInstance().getUserVo().getUserId();
        userListPresenter = new UserListPresenter(this);
        userListPresenter.loadUserList(userId,20,0,pageNum,1);
        recommendRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendsAdapter();
        recommendRcv.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public void getCircleSuccess(List<CircleListRespone> response){

    }

    public void getCircleFailed(String msg){

    }

    public void onFinish() {
    }

    @Override
    public void onGetUserListSuccess(List<UserVo> userList) {
        LogUtil.d("获取数据成功");
        for (UserVo userVo : userList){
            LogUtil.d("userVo: " + userVo.toString());
        }

        // An empty first response requests page 1 once more. Clearing firstLoad stops this from
        // repeating. Control still falls into the empty-page block below, so noMoreData is set
        // even while that retry is pending; the retry counts as a refresh, so users from it clear
        // noMoreData again.
        if (userList.size() <= 0 && firstLoad){
            pageNum = 1;
            userListPresenter.loadUserList(userId, 20,0,pageNum,1);
            isRefreshing = true;
            firstLoad = false;
        }
        // Only the first response may ask again; a later empty page just ends the list.
        firstLoad = false;

        if (userList.size() <= 0){
            noMoreData = true;
            isLoadingMore = false;
            refresh.endLoadingMore();
            refresh.endRefreshing();
            return;
        }

        // A refresh that returns data clears noMoreData, which lets load-more run again.
        if (isRefreshing){
            noMoreData = false;

            isRefreshing = false;
            refresh.endRefreshing();
        }

        // Load-more pages go to adapter.addData. The first load and refreshes both take the else
        // branch to adapter.setList.
        if (isLoadingMore){
            adapter.addData(userList);
            isLoadingMore = false;
            refresh.endLoadingMore();
        }else {
            adapter.setList(userList);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        isRefreshing = true;
        userListPresenter.loadUserList(userId, 20,0,pageNum,1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false declines the load-more, and pageNum is raised only when a request is
        // actually sent.
        if (noMoreData){
            return false;
        }
        isLoadingMore = true;
        pageNum++;
        userListPresenter.loadUserList(userId,20,0,pageNum,1);
        return true;
    }

    public final void initRefresh() {
        refresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refresh.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // this.adapter is required because the parameter named adapter shadows the field. position
        // indexes that list of UserVo. The extra keys toUserId, toUserName and toUserImId
        // must match what the /chat/chat route reads.
        ARouter.getInstance()
                .build("/chat/chat")
                .withLong("toUserId",this.adapter.getData().get(position).getUserId())
                .withString("toUserName", this.adapter.getData().get(position).getNick())
                .withString("toUserImId", this.adapter.getData().get(position).getImId())
                .navigation();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
}

/*
 * Binds each Dynamic of a list it shares with its owner to a recycled or new row, loading face and
 * picture through ImageLoader. The adapter is the FollowView of its own FollowPresenter; both
 * failure callbacks do nothing, and the follow listener is called as soon as the request is sent.
 */
package com.jaldador.uno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldador.uno.entity.Dynamic;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.mvp.follow.FollowPresenter;
import com.miriria.base_self_innovate.mvp.follow.FollowView;

import java.util.List;

import common.image.loader.ImageLoader;

import wiki.doaw.yrm.R;

/**
 * Rows of item_topis over the posts of a topic; the follow button follows the author as the feed
 * does.
 */
public class TopisAdapter extends BaseAdapter implements FollowView {
    public final Context context;
    /**
     * Held by reference, so the owner's later additions show after notifyDataSetChanged.
     */
    public final List<Dynamic> dynamics;
    public final FollowPresenter followPresenter = new FollowPresenter(this);
    public OnFollowListener onFollowListener;

    public TopisAdapter(Context context, List<Dynamic> dynamics) {
        this.context = context;
        this.dynamics = dynamics;
    }

    public void setOnFollowListener(OnFollowListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    @Override
    public int getCount() {
        return dynamics.size();
    }

    @Override
    public Object getItem(int position) {
        return dynamics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView; every field is set again below so a recycled row keeps nothing from
        // its last post.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_topis, parent, false);
        Dynamic dynamic = dynamics.get(position);
        ImageLoader.with(context).load(dynamic.face).applyTransform().into((ImageView) view.findViewById(R.id.head_iv));
        // imageUrl is passed as it is, null for posts without pictures.
        ImageLoader.with(context).load(dynamic.imageUrl).into((ImageView) view.findViewById(R.id.contextimg_iv));
        ((TextView) view.findViewById(R.id.nick_tv)).setText(dynamic.nick);
        ((TextView) view.findViewById(R.id.context_tv)).setText(dynamic.content);
        ((TextView) view.findViewById(R.id.likeNumTV)).setText(dynamic.likes + "");
        ((TextView) view.findViewById(R.id.cmtNumTV)).setText(dynamic.comments + "");
        view.findViewById(R.id.like_iv).setBackgroundResource(dynamic.hasLaud ? R.drawable.ic_like_1 : R.drawable.ic_like_0);
        view.findViewById(R.id.follow_iv).setOnClickListener(v -> {
            // Follows the row's author; the other three arguments are sent as 0.
            followPresenter.follow(dynamic.userId, 0, 0, 0);
            if (onFollowListener != null) {
                // position is the row index captured when this row was bound.
                onFollowListener.onFollowSuccess(position);
            }
        });
        return view;
    }

    /**
     * Follow failures are dropped here, so a failed follow shows nothing in the row.
     */
    @Override
    public void onLoadFailed(String msg) {
    }

    @Override
    public void onRequestFailed(NetWordResult failResult) {
    }

    /**
     * Lets the owning screen react to a follow tap.
     */
    public interface OnFollowListener {
        void onFollowSuccess(int position);
    }
}

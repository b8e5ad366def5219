/*
 * Binds each CircleListRespone to one item_topis row: the author's avatar and nick from its
 * UserVo, the post text, like and comment counts and like icon from its CircleVo, and the first of
 * its resources as an optional picture. The base adapter calls convert for each row it shows and
 * reuses rows, so every view is set again on each call.
 */
package com.jaldador.uno.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.CircleResourceVo;
import com.miriria.base_self_innovate.model.vo.CircleVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

import common.image.loader.ImageLoader;

import wiki.doaw.yrm.R;

public class DynamicsAdapter extends BaseQuickAdapter<CircleListRespone, BaseViewHolder> {

    public DynamicsAdapter() {
        super(R.layout.item_topis);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircleListRespone item) {
        UserVo userVo = item.getUserVo();
        CircleVo circleVo = item.getCircleVo();
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoader.with(getContext()).load(userVo.getFace())
                .applyTransform()
                .into(headIv);
        helper.setText(R.id.nick_tv, userVo.getNick());
        helper.setText(R.id.context_tv, circleVo.getContent() + "");
        helper.setText(R.id.likeNumTV, circleVo.getLikes() + "");
        helper.setText(R.id.cmtNumTV, circleVo.getComments() + "");
        // The filled like icon is shown only when isHasLaud is true, and the empty one otherwise,
        // so a reused row does not keep an earlier post's state.
        helper.setBackgroundResource(R.id.like_iv, circleVo.isHasLaud() ? R.drawable.ic_like_1 : R.drawable.ic_like_0);
        // A post without resources hides the image, so a reused row shows no earlier picture.
        helper.setGone(R.id.contextimg_iv, item.getCircleResourceVos() == null || item.getCircleResourceVos().isEmpty());
        if (item.getCircleResourceVos() != null && item.getCircleResourceVos().size() > 0) {
            // Only the first resource is loaded, and only when the list is non-empty, which
            // matches the visibility test above, so the picture is loaded just when it is shown.
            CircleResourceVo circleResourceVo = item.getCircleResourceVos().get(0);
            ImageView imageView = helper.getView(R.id.contextimg_iv);
            ImageLoader.with(getContext()).load(circleResourceVo.getUrl()).into(imageView);
        }
    }
}

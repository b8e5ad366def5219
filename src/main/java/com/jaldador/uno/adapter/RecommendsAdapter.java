/*
 * Binds each UserVo to one item_recommend row: a transformed avatar, the nick, age and
 * constellation joined in one text, and the sign.
 */
package com.jaldador.uno.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.UserVo;

import common.image.loader.ImageLoader;

import wiki.doaw.yrm.R;

/**
 * 定义一个类继承BaseQuickAdapter<T, K>
 * <T>对应的是数据源中的实体类的类名(泛型)
 * <K>对应的是viewHolder
 */
public class RecommendsAdapter extends BaseQuickAdapter<UserVo, BaseViewHolder> {

    public RecommendsAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    public void convert(BaseViewHolder helper, UserVo vo) {
        ImageView imageView = helper.getView(R.id.head_iv);
        ImageLoader.with(getContext()).load(vo.getFace())
                .applyTransform()
                .into(imageView);
        helper.setText(R.id.name_Tv, vo.getNick());
        // Age and constellation share one text view; for age 24 and constellation Leo the row
        // reads "24 Leo".
        helper.setText(R.id.constellation_Tv, vo.getAge() + " " + vo.getConstellation());
        helper.setText(R.id.text1, vo.getSign());
    }
}

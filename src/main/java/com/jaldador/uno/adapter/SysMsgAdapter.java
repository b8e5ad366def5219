/*
 * Lists TIMMessage system messages, each expected to hold a custom element at index 0 whose bytes
 * are JSON. SysMsgProvider reads that JSON as SysMsg to pick a view type, and convert reads it
 * again as MyMessage for type 4 rows. Both types use the rcv_sys_msg_text layout, so only the
 * binding differs.
 */
package com.jaldador.uno.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appbase.core.util.JsonUtil;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.SysMsg;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;

import java.util.List;

import common.time.format.utils.TimeUtil;
import common.util.app.tools.LinkTextUtil;

import wiki.doaw.yrm.R;

public class SysMsgAdapter extends BaseDelegateMultiAdapter<TIMMessage, BaseViewHolder> {


    public SysMsgAdapter() {
        setMultiTypeDelegate(new SysMsgProvider());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMMessage item) {
        switch (helper.getItemViewType()) {
            case 4://自定义消息
                TIMCustomElem elem = (TIMCustomElem) item.getElement(0);
                TextView textView = helper.getView(R.id.sys_msg_text);
                MyMessage message = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
                // The content is cast to String and turned into clickable links; the
                // LinkMovementMethod set next is what lets those links take taps.
                textView.setText(LinkTextUtil.toClickableText(getContext(), (String) message.getContent()));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // timestamp() is multiplied by 1000, so it is treated as seconds; in this case the
                // time is always shown.
                helper.setText(R.id.sys_msg_time, TimeUtil.format(item.timestamp() * 1000));
                break;

            default:
                // The time row shows at position 0, or when more than 300000 ms (5 × 60 × 1000)
                // passed since the message before it.
                boolean isShow = helper.getAdapterPosition() == 0 || (item.timestamp() - getData().get(helper.getAdapterPosition() - 1).timestamp()) * 1000 > 5 * 60 * 1000;
                helper.setGone(R.id.sys_msg_time, !isShow);
                helper.setText(R.id.sys_msg_text, "请升级新版本查看");
                helper.setText(R.id.sys_msg_time, TimeUtil.format(item.timestamp() * 1000));
        }
    }

    public class SysMsgProvider extends BaseMultiTypeDelegate<TIMMessage> {

        public SysMsgProvider() {
            addItemType(4, R.layout.rcv_sys_msg_text);
            addItemType(112233, R.layout.rcv_sys_msg_text);
        }

        @Override
        public int getItemType(List<? extends TIMMessage> data, int position) {
            TIMCustomElem elem = (TIMCustomElem) data.get(position).getElement(0);
            SysMsg customMsg = JsonUtil.fromJson(new String(elem.getData()), SysMsg.class);
            // Only contentType 4 gets its own type; every other value falls to 112233, which
            // convert fills with an upgrade prompt.
            switch (customMsg.getContentType()) {
                case 4:
                    return 4;
                default:
                    return 112233;
            }
        }

    }
}

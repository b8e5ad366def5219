/*
 * Covers the system-message screen and sending chat text. System notices are IM custom elements
 * holding JSON, saved into the system conversation before the main screen opens. The screen shows
 * linked text with a formatted time, and an upgrade prompt for a notice it cannot render. The chat
 * test sends typed text to a recommended user and checks both the chat list and the message stored
 * in that user's C2C conversation.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.uno.activity.SysMsgActivity;
import com.jaldador.uno.fragment.Fragment_reconmmend;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.ChatActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import common.time.format.utils.TimeUtil;
import wiki.doaw.yrm.R;

public class MessagesTest extends AppTest {

    /**
     * Builds a message whose single custom element carries the JSON as UTF-8 bytes.
     */
    public static TIMMessage notice(String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    @Test
    public void systemNoticesShowTheirTextLinksAndTime() {
        TIMMessage text = notice("{\"contentType\":4,\"content\":\"审核通过，详见 https://example.org/rules\"}");
        TIMManager.getInstance().getConversation(TIMConversationType.System, "").saveMessage(text);
        // This notice is saved last, so it becomes the final row, and its content type 7 with an
        // empty object must show the upgrade prompt.
        TIMManager.getInstance().getConversation(TIMConversationType.System, "").saveMessage(notice("{\"contentType\":7,\"content\":{}}"));
        shadowOf(start("device-1")).clickMenuItem(5);
        SysMsgActivity messages = openStarted(SysMsgActivity.class);
        RecyclerView list = messages.findViewById(R.id.list_rcv);
        // The two saved notices are read at count - 2 and count - 1, so older system messages
        // above them do not matter.
        int count = list.getAdapter().getItemCount();

        TextView first = list.findViewHolderForAdapterPosition(count - 2).itemView.findViewById(R.id.sys_msg_text);
        assertEquals("审核通过，详见 https://example.org/rules", first.getText().toString());
        // The URL inside the text must become a URLSpan; only the first span is checked.
        assertEquals("https://example.org/rules", ((Spanned) first.getText()).getSpans(0, first.length(), URLSpan.class)[0].getURL());
        // The message timestamp is multiplied by 1000 before formatting, and the time row must
        // show exactly that string.
        assertEquals(TimeUtil.format(text.timestamp() * 1000),
                ((TextView) list.findViewHolderForAdapterPosition(count - 2).itemView.findViewById(R.id.sys_msg_time)).getText().toString());
        TextView other = list.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.sys_msg_text);
        assertEquals("请升级新版本查看", other.getText().toString());
    }

    @Test
    public void theChatSendsTypedTextToThePeer() {
        Fragment_reconmmend recommend = RecommendTest.openRecommend("device-1");
        // The user at position 1 is opened, and their imId names the C2C conversation read at the
        // end.
        String imId = recommend.adapter.getData().get(1).getImId();
        recommend.recommendRcv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatActivity chat = openStarted(ChatActivity.class);
        ((EditText) chat.findViewById(R.id.chat_et)).setText("你好呀");
        click(chat.findViewById(R.id.chat_send));
        ListView lines = chat.findViewById(R.id.chat_lv);
        assertEquals("你好呀", lines.getAdapter().getItem(lines.getAdapter().getCount() - 1));
        // Index 0 of the peer conversation must hold the sent message, whose first custom element
        // carries the typed text in UTF-8.
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, imId).getMessages().get(0);
        assertTrue(new String(((TIMCustomElem) sent.getElement(0)).getData(), StandardCharsets.UTF_8).contains("你好呀"));
    }
}

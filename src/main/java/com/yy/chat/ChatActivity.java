/*
 * One-to-one chat screen built on the Tencent IM SDK. It opens the C2C conversation for the peer's
 * IM id and lists the messages the conversation returns. Each send wraps the text as MyMessage
 * JSON in a custom element. Sent and loaded messages are both decoded by show into the list
 * adapter.
 */
package com.yy.chat;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appbase.core.util.JsonUtil;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;

import java.nio.charset.StandardCharsets;

import wiki.doaw.yrm.R;

/**
 * The chat with one user: extras toUserName (the title) and toUserImId (the conversation's peer).
 */
@Route(path = "/chat/chat")
public class ChatActivity extends BaseActivity {
    /**
     * The contentType given to text messages.
     */
    public static final int TEXT = 4;

    public TIMConversation conversation;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initTitleBar(R.mipmap.ic_return, getBundle().getString("toUserName", ""), -1);
        // A missing toUserImId extra opens the conversation with an empty peer id.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, getBundle().getString("toUserImId", ""));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.chat_lv)).setAdapter(adapter);
        // The adapter must exist before this loop, because show adds each message to it.
        for (TIMMessage message : conversation.getMessages()) {
            show(message);
        }
        EditText editText = findViewById(R.id.chat_et);
        findViewById(R.id.chat_send).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // Input that is empty after trimming is ignored, and nothing is sent.
            if (text.isEmpty()) {
                return;
            }
            TIMCustomElem elem = new TIMCustomElem();
            // The payload is {contentType, content} as UTF-8 JSON bytes; show decodes the same
            // form.
            elem.setData(JsonUtil.toJson(new MyMessage(TEXT, text)).getBytes(StandardCharsets.UTF_8));
            TIMMessage message = new TIMMessage();
            message.addElement(elem);
            conversation.sendMessage(message);
            // The message is shown right after sendMessage, without waiting for the send to
            // succeed.
            show(message);
            editText.setText("");
        });
    }

    public final void show(TIMMessage message) {
        // Assumes element 0 is a custom element holding MyMessage JSON. Any other element type
        // throws ClassCastException.
        MyMessage myMessage = JsonUtil.fromJson(new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8), MyMessage.class);
        // String.valueOf shows a null content as "null".
        adapter.add(String.valueOf(myMessage.getContent()));
    }
}

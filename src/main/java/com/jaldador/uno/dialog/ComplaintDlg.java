/*
 * Shows a centred dialog with a title and content text, taken in the constructor and filled in
 * onCreate. Tapping confirm hands the content to the ComplaintConfirmListener and then closes the
 * dialog; the close icon closes it without calling the listener. Because the dialog is not
 * cancelable, back presses do not close it.
 */
package com.jaldador.uno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miriria.base_self_innovate.util.LogUtil;

import wiki.doaw.yrm.R;

public class ComplaintDlg extends Dialog {

    public final String title;
    public final String content;
    public final ComplaintConfirmListener listener;


    /**
     * @param context
     * @param title    标题
     * @param content  内容
     * @param listener 监听
     */
    public ComplaintDlg(@NonNull Context context, String title, String content, ComplaintConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
        LogUtil.d("connectDlg  title:" + title + "   content:" + content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_complaint);
        setCancelable(false);
        //dialog属性
        Window dialogWindow = this.getWindow();
        // The window background is made transparent and the width set to match the screen, with
        // the height following the content.
        dialogWindow.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        //事件绑定
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before dismiss and without a null check, so it must be
                // non-null; it receives the same content string shown in the dialog.
                listener.onComplaint(content);
                dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        //内容填充
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    public interface ComplaintConfirmListener {
        void onComplaint(String content);
    }
}

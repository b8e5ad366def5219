/*
 * Lets the user edit a nick: the field starts with the given initial nick, the nick value follows
 * the text as the user types, is capped at 8 characters, and a counter shows its length. Views are
 * looked up in onCreate and then wired by setupViews, so the view fields are null until the dialog
 * is created. Confirm passes a non-empty nick to the NickConfirmListener set through
 * setOnConFirmClickListener and then closes the dialog.
 */
package com.jaldador.uno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import wiki.doaw.yrm.R;

/**
 * Description 修改昵称
 */

public class EditNickDlg extends Dialog {
    public ImageView closeIv;
    public EditText editText;
    public TextView confirmTv;
    public NickConfirmListener listener;
    public TextView numTv;


    public String nick = "";
    public String initialNick = "";

    public void setOnConFirmClickListener(NickConfirmListener listener) {
        this.listener = listener;
    }


    public EditNickDlg(@NonNull Context context, String initialNick) {
        // This constructor applies the R.style.Dialog theme; the theme-only constructor leaves
        // initialNick empty.
        this(context, R.style.Dialog);
        this.initialNick = initialNick;
    }

    public EditNickDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_nick);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        // Taps outside the dialog do not close it, so the user leaves through the close icon,
        // confirm or the back key.
        setCanceledOnTouchOutside(false);
        closeIv = findViewById(R.id.close);
        editText = findViewById(R.id.edit);
        confirmTv = findViewById(R.id.confirm);
        numTv = findViewById(R.id.edit_num);
        setupViews();
    }


    /**
     * Called from onCreate once all four views are found; calling it earlier would touch null
     * views, and calling it again would add a second watcher.
     */
    public final void setupViews() {
        // The text is set before the watcher is added, so nick is taken from it here. Confirming
        // without any edit keeps the initial nick.
        editText.setText(initialNick);
        nick = editText.getText().toString();
        numTv.setText(getContext().getResources().getString(R.string.edit_nick_num, "" + editText.getText().toString().length()));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the nick value is cut: with 10 characters typed, nick becomes the first 8,
                // the counter shows 8 and the toast appears, while the EditText still holds all
                // 10.
                boolean isOverFlow = s.toString().length() > 8;
                if (isOverFlow) {
                    Toast.makeText(getContext(), "昵称最多只能输入8个字哦。", Toast.LENGTH_SHORT).show();
                }
                nick = isOverFlow ? s.subSequence(0, 8).toString() : s.toString();
                numTv.setText(getContext().getResources().getString(R.string.edit_nick_num, "" + nick.length()));
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nick keeps the dialog open with a toast; otherwise the listener, which
                // must already be set, gets the nick and the dialog closes.
                if (nick.equals("")) {
                    Toast.makeText(getContext(), "昵称不能为空，请重新输入。", Toast.LENGTH_SHORT).show();
                } else {
                    listener.onConfirm(nick);
                    dismiss();
                }
            }
        });
    }

    public interface NickConfirmListener {
        void onConfirm(String nick);
    }
}

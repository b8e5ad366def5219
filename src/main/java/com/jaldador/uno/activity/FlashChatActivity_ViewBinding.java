/*
 * Connects FlashChatActivity's four view fields to the layout by id and type; no click listeners
 * are attached here, since the activity sets the button's listener itself in initView.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wiki.doaw.yrm.R;

public class FlashChatActivity_ViewBinding implements Unbinder {
  public FlashChatActivity target;

  @UiThread
  public FlashChatActivity_ViewBinding(FlashChatActivity target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.startbtn, "field 'button'", Button.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.anim_bg, "field 'imageAnim'", ImageView.class);
    target.mateNumTV = Utils.findRequiredViewAsType(source, R.id.mateNum_tv, "field 'mateNumTV'", TextView.class);
  }

  /**
   * Clears the activity's view fields; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlashChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.button = null;
    target.imageAnim = null;
    target.mateNumTV = null;
  }
}

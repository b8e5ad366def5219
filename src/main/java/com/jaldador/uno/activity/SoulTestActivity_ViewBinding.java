/*
 * Connects SoulTestActivity's eleven bound view fields to the views with matching ids in the
 * layout. The three answer buttons and the change control send clicks to OnClickTest through
 * debouncing listeners. Views that are clickable are also kept in fields here, so that unbind can
 * detach their listeners. unbind clears the activity's fields and these references and throws if
 * it is called a second time.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wiki.doaw.yrm.R;

public class SoulTestActivity_ViewBinding implements Unbinder {
  public SoulTestActivity target;

  public View viewChangeTv;

  public View viewBtn1;

  public View viewBtn2;

  public View viewBtn3;

  @UiThread
  public SoulTestActivity_ViewBinding(final SoulTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type in one step; it is used for views
    // that have no click handler.
    target.one0 = Utils.findRequiredViewAsType(source, R.id.one_0, "field 'one0'", TextView.class);
    target.one1 = Utils.findRequiredViewAsType(source, R.id.one_1, "field 'one1'", TextView.class);
    target.two0 = Utils.findRequiredViewAsType(source, R.id.two_0, "field 'two0'", TextView.class);
    target.two1 = Utils.findRequiredViewAsType(source, R.id.two_1, "field 'two1'", TextView.class);
    target.three0 = Utils.findRequiredViewAsType(source, R.id.three_0, "field 'three0'", TextView.class);
    target.three1 = Utils.findRequiredViewAsType(source, R.id.three_1, "field 'three1'", TextView.class);
    target.contextTV = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contextTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'OnClickTest'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    viewBtn1 = view;
    // Debouncing collapses rapid repeated taps into one call, so a double tap cannot skip a
    // question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickTest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'OnClickTest'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickTest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'OnClickTest'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", Button.class);
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickTest(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_test, "field 'linearLayout'", LinearLayout.class);
    // change_Tv has a click handler but no activity field, so this binding's viewChangeTv is the
    // only reference to its view.
    view = Utils.findRequiredView(source, R.id.change_Tv, "method 'OnClickTest'");
    viewChangeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickTest(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before anything else, so a repeated unbind fails on the null check instead of
    // touching cleared fields.
    SoulTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one0 = null;
    target.one1 = null;
    target.two0 = null;
    target.two1 = null;
    target.three0 = null;
    target.three1 = null;
    target.contextTV = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.linearLayout = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, and the view
    // fields are then nulled as well.
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewChangeTv.setOnClickListener(null);
    viewChangeTv = null;
  }
}

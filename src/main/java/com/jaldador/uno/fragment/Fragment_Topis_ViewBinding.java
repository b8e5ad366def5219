/*
 * Connects Fragment_Topis's views: it finds the three topic labels, the label header and the
 * ListView in the inflated root and stores them in the fragment's public fields. Each of the four
 * text views gets a debounced click listener that calls the fragment's single OnClick method with
 * the tapped view, so OnClick can switch on its id. The list view only gets its field assigned
 * here, since its item clicks are wired in initView. Each clickable view is also kept in a field,
 * so unbind can remove its listener after clearing the fragment's fields. ButterKnife.bind in
 * onCreateView builds this object.
 */
package com.jaldador.uno.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wiki.doaw.yrm.R;

public class Fragment_Topis_ViewBinding implements Unbinder {
  public Fragment_Topis target;

  public View topis1View;

  public View topis2View;

  public View topis3View;

  public View labelView;

  @UiThread
  public Fragment_Topis_ViewBinding(final Fragment_Topis target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names both the field and
    // OnClick.
    view = Utils.findRequiredView(source, R.id.topis1_tv, "field 'topis1' and method 'OnClick'");
    target.topis1 = Utils.castView(view, R.id.topis1_tv, "field 'topis1'", TextView.class);
    topis1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which OnClick uses to tell the four views apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topis2_tv, "field 'topis2' and method 'OnClick'");
    target.topis2 = Utils.castView(view, R.id.topis2_tv, "field 'topis2'", TextView.class);
    topis2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topis3_tv, "field 'topis3' and method 'OnClick'");
    target.topis3 = Utils.castView(view, R.id.topis3_tv, "field 'topis3'", TextView.class);
    topis3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_tv, "field 'labelTv' and method 'OnClick'");
    target.labelTv = Utils.castView(view, R.id.label_tv, "field 'labelTv'", TextView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No listener is set on the list here, since initView attaches its item click listener.
    target.topisListview = Utils.findRequiredViewAsType(source, R.id.topis_lv, "field 'topisListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Topis target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topis1 = null;
    target.topis2 = null;
    target.topis3 = null;
    target.labelTv = null;
    target.topisListview = null;

    // Each stored view drops its listener so it no longer holds a reference to the fragment.
    topis1View.setOnClickListener(null);
    topis1View = null;
    topis2View.setOnClickListener(null);
    topis2View = null;
    topis3View.setOnClickListener(null);
    topis3View = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}

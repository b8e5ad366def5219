/*
 * Connects Fragment_Dynamic's views: it finds the fab, the feed RecyclerView and the refresh
 * layout in the inflated root and stores them in the fragment's public fields. It also routes fab
 * taps to onViewClicked. ButterKnife.bind in onCreateView builds it, and unbind reverses every
 * assignment and clears the click listener.
 */
package com.jaldador.uno.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import wiki.doaw.yrm.R;

public class Fragment_Dynamic_ViewBinding implements Unbinder {
  public Fragment_Dynamic target;

  public View fabView;

  @UiThread
  public Fragment_Dynamic_ViewBinding(final Fragment_Dynamic target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The fab is kept so unbind can detach its click listener later.
    fabView = view;
    // DebouncingOnClickListener drops a second tap that arrives while the first is still being
    // handled, so a double tap opens ReleaseActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dynamicRlv = Utils.findRequiredViewAsType(source, R.id.dynamic_rlv, "field 'dynamicRlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Dynamic target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.dynamicRlv = null;
    target.refresh = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}

/*
 * Sets the fragment's recommendRcv and refresh fields by finding their layout ids in the given
 * root view, and nulls them again in unbind. Unbind may run only once, because it clears target
 * first and throws if target is already null.
 */
package com.jaldador.uno.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import wiki.doaw.yrm.R;

public class Fragment_reconmmend_ViewBinding implements Unbinder {
  public Fragment_reconmmend target;

  @UiThread
  public Fragment_reconmmend_ViewBinding(Fragment_reconmmend target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from source.
    target.recommendRcv = Utils.findRequiredViewAsType(source, R.id.recommend_rcv, "field 'recommendRcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_reconmmend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRcv = null;
    target.refresh = null;
  }
}

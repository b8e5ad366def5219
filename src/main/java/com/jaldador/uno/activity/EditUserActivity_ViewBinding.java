/*
 * Connects EditUserActivity's view fields and click handling to the inflated layout. The
 * constructor finds each view by id in source, casts it to the field's type and stores it on the
 * activity. For the five clickable views it also keeps the View and attaches a listener that
 * forwards to onViewClicked. unbind clears the activity fields and those listeners, and can
 * succeed only once per binding.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wiki.doaw.yrm.R;

public class EditUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  public EditUserActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  public View backView;
  public View headPhotoRlView;
  public View nickRlView;
  public View ageRlView;
  public View btnView;

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error when the id is absent from source, and the description text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Taps reach doClick, which passes the clicked view to onViewClicked so that its id picks the
    // case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.headPhoto, "field 'headPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headPhotoRl, "field 'headPhotoRl' and method 'onViewClicked'");
    target.headPhotoRl = Utils.castView(view, R.id.headPhotoRl, "field 'headPhotoRl'", RelativeLayout.class);
    headPhotoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickRl, "field 'nickRl' and method 'onViewClicked'");
    target.nickRl = Utils.castView(view, R.id.nickRl, "field 'nickRl'", RelativeLayout.class);
    nickRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.sexRl = Utils.findRequiredViewAsType(source, R.id.sexRl, "field 'sexRl'", RelativeLayout.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.ageTV, "field 'ageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ageRL, "field 'ageRL' and method 'onViewClicked'");
    target.ageRL = Utils.castView(view, R.id.ageRL, "field 'ageRL'", RelativeLayout.class);
    ageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constellationTV = Utils.findRequiredViewAsType(source, R.id.constellationTV, "field 'constellationTV'", TextView.class);
    target.constellationRL = Utils.findRequiredViewAsType(source, R.id.constellationRL, "field 'constellationRL'", RelativeLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.signRl = Utils.findRequiredViewAsType(source, R.id.signRl, "field 'signRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.infoLl, "field 'infoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // marks the binding as used.
    EditUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headPhoto = null;
    target.headPhotoRl = null;
    target.nick = null;
    target.nickRl = null;
    target.sex = null;
    target.sexRl = null;
    target.ageTV = null;
    target.ageRL = null;
    target.constellationTV = null;
    target.constellationRL = null;
    target.sign = null;
    target.signRl = null;
    target.btn = null;
    target.infoLl = null;

    // Listeners are removed through the saved views because the activity fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    headPhotoRlView.setOnClickListener(null);
    headPhotoRlView = null;
    nickRlView.setOnClickListener(null);
    nickRlView = null;
    ageRlView.setOnClickListener(null);
    ageRlView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}

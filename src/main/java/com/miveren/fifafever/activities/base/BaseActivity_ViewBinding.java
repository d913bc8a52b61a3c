/*
 * Binds an activity's action bar title, toolbar and popup icon views from a view tree into its
 * fields, and clears them again on unbind. Construction looks up each view and fails if an id is
 * absent or the view has the wrong type; unbind may run only once.
 */
package com.miveren.fifafever.activities.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.action_bar_layout, "field 'actionBarLayout'", Toolbar.class);
    target.popupIcon = Utils.findRequiredViewAsType(source, R.id.popup_icon, "field 'popupIcon'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.actionBarLayout = null;
    target.popupIcon = null;
  }
}

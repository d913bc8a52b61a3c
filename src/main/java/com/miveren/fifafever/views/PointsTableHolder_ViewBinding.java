/*
 * Binds a PointsTableHolder's inner list and group title to views found by id in source, and
 * clears both fields on unbind, which may be called only once.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class PointsTableHolder_ViewBinding implements Unbinder {
  private PointsTableHolder target;

  @UiThread
  public PointsTableHolder_ViewBinding(PointsTableHolder target, View source) {
    this.target = target;

    // Throws if source lacks a view with this id or the view is not of the requested type; the
    // quoted text names the field in that message.
    target.mInnerRecyclerView = Utils.findRequiredViewAsType(source, R.id.inner_recycler_view, "field 'mInnerRecyclerView'", RecyclerView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsTableHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInnerRecyclerView = null;
    target.group = null;
  }
}

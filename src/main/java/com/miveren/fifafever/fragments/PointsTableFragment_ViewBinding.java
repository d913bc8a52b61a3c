/*
 * Looks up the standings list, refresh layout and error view of a PointsTableFragment in the given
 * root view, and nulls them on unbind. Each lookup throws if its id is missing or holds a
 * different type of view, and a second unbind throws.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class PointsTableFragment_ViewBinding implements Unbinder {
  private PointsTableFragment target;

  @UiThread
  public PointsTableFragment_ViewBinding(PointsTableFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message thrown when this view is
    // missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pt_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.errorView = null;
  }
}

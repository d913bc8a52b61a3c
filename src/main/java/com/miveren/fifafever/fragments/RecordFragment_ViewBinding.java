/*
 * Binds the record list, refresh layout and error view of a RecordFragment from the given root
 * view, throwing if any id is missing, and releases them in unbind. The binder holds its fragment
 * until unbind. Unbind works only once, and a repeat throws IllegalStateException.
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

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'recordRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // target doubles as the bound flag: non-null means unbind has not run yet.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRecycler = null;
    target.refreshLayout = null;
    target.errorView = null;
  }
}

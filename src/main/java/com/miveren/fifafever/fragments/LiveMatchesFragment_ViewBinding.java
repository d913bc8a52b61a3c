/*
 * Connects LiveMatchesFragment's three view fields to views found by id in a given root, and sets
 * them back to null on unbind. A binding can be unbound only once.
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

public class LiveMatchesFragment_ViewBinding implements Unbinder {
  private LiveMatchesFragment target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, naming the field in
   * the message.
   */
  @UiThread
  public LiveMatchesFragment_ViewBinding(LiveMatchesFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.matchesRecycler = Utils.findRequiredViewAsType(source, R.id.rv_matches, "field 'matchesRecycler'", RecyclerView.class);
  }

  /**
   * The target is cleared first, so a second call throws instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.errorView = null;
    target.matchesRecycler = null;
  }
}

/*
 * Assigns the refresh layout, error view and top-scorer list of a PlayerStatsFragment from the
 * given root view, and clears them again in unbind. The views must be present under those ids, or
 * construction throws. Calling unbind a second time also throws.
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

public class PlayerStatsFragment_ViewBinding implements Unbinder {
  private PlayerStatsFragment target;

  @UiThread
  public PlayerStatsFragment_ViewBinding(PlayerStatsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_scorer, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerStatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binder as spent for any later unbind call.
    this.target = null;

    target.refreshLayout = null;
    target.errorView = null;
    target.recyclerView = null;
  }
}

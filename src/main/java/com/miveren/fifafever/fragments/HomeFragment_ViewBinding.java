/*
 * Assigns HomeFragment's five @BindView fields from the layout root and clears them again, under
 * ButterKnife's Unbinder contract. No clicks are bound, so unbind only nulls the fields; it clears
 * target first and throws if called again.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout, and the quoted text names the
    // field in that message.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'newsRecycler'", RecyclerView.class);
    target.recentMatchesRecycler = Utils.findRequiredViewAsType(source, R.id.rv_live_matches, "field 'recentMatchesRecycler'", RecyclerView.class);
    // refreshLayout is declared as a plain View, so it is looked up without a type check.
    target.refreshLayout = Utils.findRequiredView(source, R.id.refresh_layout_bar, "field 'refreshLayout'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRecycler = null;
    target.recentMatchesRecycler = null;
    target.refreshLayout = null;
    target.errorView = null;
    target.parentLayout = null;
  }
}

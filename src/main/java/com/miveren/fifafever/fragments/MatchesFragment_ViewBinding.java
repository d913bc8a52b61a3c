/*
 * Connects a MatchesFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in the given root and stores it in a package-visible field
 * of the fragment, and unbind clears those same fields. Each instance supports one construction
 * and at most one successful unbind.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class MatchesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MatchesFragment target;

  @UiThread
  public MatchesFragment_ViewBinding(MatchesFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted field if
    // the id is missing from the layout, so every one of these views must exist; it also casts the
    // view to the given class.
    target.matchesRecycler = Utils.findRequiredViewAsType(source, R.id.rv_matches, "field 'matchesRecycler'", RecyclerView.class);
    target.recentRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'recentRecycler'", RecyclerView.class);
    target.upcomingRecycler = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'upcomingRecycler'", RecyclerView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", ViewGroup.class);
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'categorySpinner'", Spinner.class);
    target.filterItemsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_item, "field 'filterItemsSpinner'", Spinner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.recentHeaderTxt = Utils.findRequiredViewAsType(source, R.id.recent_header_txt, "field 'recentHeaderTxt'", TextView.class);
    target.upcomingHeaderTxt = Utils.findRequiredViewAsType(source, R.id.upcoming_header_txt, "field 'upcomingHeaderTxt'", TextView.class);
    target.categoryHeaderTxt = Utils.findRequiredViewAsType(source, R.id.category_header_txt, "field 'categoryHeaderTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesFragment target = this.target;
    // Reading and clearing target before nulling the fields makes a repeated unbind fail fast
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment object
    // itself stays alive.
    target.matchesRecycler = null;
    target.recentRecycler = null;
    target.upcomingRecycler = null;
    target.filterLayout = null;
    target.categorySpinner = null;
    target.filterItemsSpinner = null;
    target.refreshLayout = null;
    target.errorView = null;
    target.recentHeaderTxt = null;
    target.upcomingHeaderTxt = null;
    target.categoryHeaderTxt = null;
  }
}

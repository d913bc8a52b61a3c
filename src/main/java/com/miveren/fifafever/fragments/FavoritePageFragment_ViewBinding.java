/*
 * Connects FavoritePageFragment's @BindView fields and @OnClick methods to views in its layout and
 * releases them again, under ButterKnife's Unbinder contract. The constructor looks up every view
 * in the given root and wires the two clickable cards, keeping those card views so unbind can
 * remove their listeners. unbind may run only once: it clears target first, so a second call
 * throws.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class FavoritePageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes it the already-unbound flag.
   */
  private FavoritePageFragment target;

  /**
   * The select_fav_btn view, kept so unbind can detach its click listener.
   */
  private View view2131362082;

  /**
   * The fav_select_btn view, kept so unbind can detach its click listener.
   */
  private View view2131361906;

  @UiThread
  public FavoritePageFragment_ViewBinding(final FavoritePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.favSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_fav_teams, "field 'favSpinner'", Spinner.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.favoritesRecycler = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'favoritesRecycler'", RecyclerView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", CardView.class);
    // Looked up once as a plain View so the same instance is both stored in selectFavCard and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.select_fav_btn, "field 'selectFavCard' and method 'selectFavorites'");
    target.selectFavCard = Utils.castView(view, R.id.select_fav_btn, "field 'selectFavCard'", ViewGroup.class);
    view2131362082 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a quick
    // double tap posts one FavoriteRequestedEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_select_btn, "field 'selectFavoriteCard' and method 'selectFavoritesButton'");
    target.selectFavoriteCard = Utils.castView(view, R.id.fav_select_btn, "field 'selectFavoriteCard'", ViewGroup.class);
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFavoritesButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritePageFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.favSpinner = null;
    target.errorView = null;
    target.favoritesRecycler = null;
    target.filterLayout = null;
    target.selectFavCard = null;
    target.selectFavoriteCard = null;

    // The listeners capture the fragment, so removing them stops the views from holding it after
    // unbind.
    view2131362082.setOnClickListener(null);
    view2131362082 = null;
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
  }
}

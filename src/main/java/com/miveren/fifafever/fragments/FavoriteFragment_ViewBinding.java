/*
 * Fills the favourites fragment's view fields from its layout and routes taps on the favourites
 * link to getMatchesForFavorites through a debouncing listener. Each field is required, so a
 * missing or wrongly typed view fails construction with a message that names the field. unbind
 * clears every field, detaches the click listener and throws if it is called twice.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;
import com.pchmn.materialchips.ChipsInput;

import tr.xip.errorview.ErrorView;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  private View favTextView;

  @UiThread
  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.favoriteChipInput = Utils.findRequiredViewAsType(source, R.id.chip_input, "field 'favoriteChipInput'", ChipsInput.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
    // The favourites link is both a field and a click target, so it is found once as a plain view,
    // then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.fav_text, "field 'favText' and method 'getMatchesForFavorites'");
    target.favText = Utils.castView(view, R.id.fav_text, "field 'favText'", ViewGroup.class);
    favTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMatchesForFavorites();
      }
    });
    target.notificationCard = Utils.findRequiredViewAsType(source, R.id.notification_card, "field 'notificationCard'", CardView.class);
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", Switch.class);
  }

  @Override
  @CallSuper public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteChipInput = null;
    target.refreshLayout = null;
    target.errorView = null;
    target.parentLayout = null;
    target.favText = null;
    target.notificationCard = null;
    target.notificationSwitch = null;

    // Removing the listener drops the view's reference to the fragment that the listener held.
    favTextView.setOnClickListener(null);
    favTextView = null;
  }
}

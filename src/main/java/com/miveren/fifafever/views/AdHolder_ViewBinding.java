/*
 * Fills AdHolder's two view fields from views found by id under the given root, and unbind sets
 * them back to null. The stored target is cleared too, so it acts as a one-shot flag and a second
 * unbind throws IllegalStateException.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class AdHolder_ViewBinding implements Unbinder {
  private AdHolder target;

  @UiThread
  public AdHolder_ViewBinding(AdHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, ButterKnife fails with an error that
    // quotes this field description.
    target.adView = Utils.findRequiredViewAsType(source, R.id.custom_ad_view, "field 'adView'", CustomBannerAdView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'viewGroup'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.viewGroup = null;
  }
}

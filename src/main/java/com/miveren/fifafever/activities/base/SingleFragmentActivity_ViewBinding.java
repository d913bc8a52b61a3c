/*
 * Binds the single-fragment activity's toolbar, container and banner ad fields, calling the base
 * binding first so its fields are filled too. On unbind it clears this level's fields before
 * handing over to the base unbind.
 */
package com.miveren.fifafever.activities.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.miveren.fifafever.R;
import com.google.android.gms.ads.AdView;

public class SingleFragmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SingleFragmentActivity target;

  @UiThread
  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // These use the same ids as the base binding, but since the target is typed as the subclass
    // they assign the fields declared there.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.action_bar_layout, "field 'actionBarLayout'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", AdView.class);
  }

  @Override
  public void unbind() {
    SingleFragmentActivity target = this.target;
    // A second unbind throws here, before the base binding is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.actionBarLayout = null;
    target.container = null;
    target.bannerAd = null;

    // Runs last, so the base binding's own already-cleared check and field reset still happen
    // exactly once.
    super.unbind();
  }
}

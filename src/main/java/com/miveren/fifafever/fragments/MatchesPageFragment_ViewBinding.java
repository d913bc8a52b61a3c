/*
 * Fills and later clears the tab layout and view pager fields of a MatchesPageFragment. The
 * constructor throws if either id is absent from the view, and unbind succeeds only once.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class MatchesPageFragment_ViewBinding implements Unbinder {
  private MatchesPageFragment target;

  @UiThread
  public MatchesPageFragment_ViewBinding(MatchesPageFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.matches_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.matches_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesPageFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

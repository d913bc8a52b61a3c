/*
 * Links a StatsHolder's fields to views in its row. The constructor looks each view up by id and
 * stores it, and unbind clears the fields again; unbind may run only once per instance.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class StatsHolder_ViewBinding implements Unbinder {
  private StatsHolder target;

  @UiThread
  public StatsHolder_ViewBinding(StatsHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView; the quoted text
    // names the field in that error.
    target.goalScorer = Utils.findRequiredViewAsType(source, R.id.goal_scorer, "field 'goalScorer'", TextView.class);
    target.goalTime = Utils.findRequiredViewAsType(source, R.id.goal_time, "field 'goalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalScorer = null;
    target.goalTime = null;
  }
}

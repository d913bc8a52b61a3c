/*
 * Connects LineUpFragment's fourteen view fields to the views in a given root, looked up by id,
 * and clears them again on unbind. The constructor assigns every field, and unbind sets the same
 * fields and its own target back to null, so unbind can run only once for each binding.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class LineUpFragment_ViewBinding implements Unbinder {
  private LineUpFragment target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws when an id is missing from the layout or
   * the view has the wrong type; the quoted field description is used in that error message.
   */
  @UiThread
  public LineUpFragment_ViewBinding(LineUpFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.awayRecycler = Utils.findRequiredViewAsType(source, R.id.rv_away_lineup, "field 'awayRecycler'", RecyclerView.class);
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.rv_home_lineup, "field 'homeRecycler'", RecyclerView.class);
    target.awaySubRecycler = Utils.findRequiredViewAsType(source, R.id.rv_away_sub_lineup, "field 'awaySubRecycler'", RecyclerView.class);
    target.homeSubRecycler = Utils.findRequiredViewAsType(source, R.id.rv_home_sub_lineup, "field 'homeSubRecycler'", RecyclerView.class);
    target.coachAName = Utils.findRequiredViewAsType(source, R.id.coach_a, "field 'coachAName'", TextView.class);
    target.coachBName = Utils.findRequiredViewAsType(source, R.id.coach_b, "field 'coachBName'", TextView.class);
    target.formationA = Utils.findRequiredViewAsType(source, R.id.formation_a, "field 'formationA'", TextView.class);
    target.formationB = Utils.findRequiredViewAsType(source, R.id.formation_b, "field 'formationB'", TextView.class);
    target.teamALogo = Utils.findRequiredViewAsType(source, R.id.a_team_logo, "field 'teamALogo'", ImageView.class);
    target.teamBLogo = Utils.findRequiredViewAsType(source, R.id.b_team_logo, "field 'teamBLogo'", ImageView.class);
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.a_team_name, "field 'teamAName'", TextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.b_team_name, "field 'teamBName'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super. The target is cleared before the fields, so a
   * second call reaches the guard and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LineUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the fragment keeps no references to views that are being
    // destroyed.
    target.refreshLayout = null;
    target.errorView = null;
    target.awayRecycler = null;
    target.homeRecycler = null;
    target.awaySubRecycler = null;
    target.homeSubRecycler = null;
    target.coachAName = null;
    target.coachBName = null;
    target.formationA = null;
    target.formationB = null;
    target.teamALogo = null;
    target.teamBLogo = null;
    target.teamAName = null;
    target.teamBName = null;
  }
}

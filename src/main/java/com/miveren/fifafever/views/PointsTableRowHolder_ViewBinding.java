/*
 * Binds the seven views of a points-table row to a PointsTableRowHolder. The constructor looks
 * each one up by id in source and assigns it to the matching holder field, and unbind sets all
 * seven back to null. unbind throws if it runs a second time, since target is cleared on the first
 * call.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class PointsTableRowHolder_ViewBinding implements Unbinder {
  private PointsTableRowHolder target;

  @UiThread
  public PointsTableRowHolder_ViewBinding(PointsTableRowHolder target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes this lookup throw, with the quoted field name in the
    // message, so the row layout must contain every one of these ids.
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.group_team_logo, "field 'teamLogo'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.group_team_name, "field 'teamName'", TextView.class);
    target.teamPlayed = Utils.findRequiredViewAsType(source, R.id.group_team_played, "field 'teamPlayed'", TextView.class);
    target.teamWon = Utils.findRequiredViewAsType(source, R.id.group_team_won, "field 'teamWon'", TextView.class);
    target.teamDraw = Utils.findRequiredViewAsType(source, R.id.group_team_draw, "field 'teamDraw'", TextView.class);
    target.teamLost = Utils.findRequiredViewAsType(source, R.id.group_team_lost, "field 'teamLost'", TextView.class);
    target.teamPoints = Utils.findRequiredViewAsType(source, R.id.group_team_points, "field 'teamPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsTableRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above.
    this.target = null;

    target.teamLogo = null;
    target.teamName = null;
    target.teamPlayed = null;
    target.teamWon = null;
    target.teamDraw = null;
    target.teamLost = null;
    target.teamPoints = null;
  }
}

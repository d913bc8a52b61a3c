/*
 * Connects MatchDetailsFragment's annotated view fields to the views in its inflated layout, and
 * clears them again. The constructor finds each view by id and casts it to the field's type.
 * unbind then sets the same fields to null, so the fragment holds no views once its layout is
 * gone.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class MatchDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MatchDetailsFragment target;

  @UiThread
  public MatchDetailsFragment_ViewBinding(MatchDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message, so a layout that no longer matches fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.goalsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_goals_details, "field 'goalsRecycler'", RecyclerView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.txt_match_date, "field 'matchDate'", TextView.class);
    target.homeTeamThumbnail = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'homeTeamThumbnail'", ImageView.class);
    target.awayTeamThumbnail = Utils.findRequiredViewAsType(source, R.id.img_away_team, "field 'awayTeamThumbnail'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.txt_home_team, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.txt_away_team, "field 'awayTeamName'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'groupName'", TextView.class);
    target.homeTeamScore = Utils.findRequiredViewAsType(source, R.id.txt_score_home, "field 'homeTeamScore'", TextView.class);
    target.awayTeamScore = Utils.findRequiredViewAsType(source, R.id.txt_score_away, "field 'awayTeamScore'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", ViewGroup.class);
    target.versusLayout = Utils.findRequiredViewAsType(source, R.id.versus_layout, "field 'versusLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailsFragment target = this.target;
    // A second unbind has nothing left to clear and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same thirteen fields the constructor sets, so a field added to one list must
    // also be added to the other.
    target.refreshLayout = null;
    target.errorView = null;
    target.goalsRecycler = null;
    target.matchDate = null;
    target.homeTeamThumbnail = null;
    target.awayTeamThumbnail = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.groupName = null;
    target.homeTeamScore = null;
    target.awayTeamScore = null;
    target.scoreLayout = null;
    target.versusLayout = null;
  }
}

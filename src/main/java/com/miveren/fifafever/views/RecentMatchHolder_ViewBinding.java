/*
 * Connects a RecentMatchHolder to the eleven views of its match card. The constructor finds every
 * view by id in source, casts it to the field's type and assigns it, so the holder can use them as
 * soon as the binding exists. unbind sets the same eleven fields back to null and may run only
 * once; a second call throws because target was cleared by the first.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class RecentMatchHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private RecentMatchHolder target;

  @UiThread
  public RecentMatchHolder_ViewBinding(RecentMatchHolder target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with the id or the view has another type, and the
    // quoted field name goes into that message; the score and versus layouts are looked up as
    // plain ViewGroups.
    target.liveMatchCard = Utils.findRequiredViewAsType(source, R.id.live_card, "field 'liveMatchCard'", CardView.class);
    target.recentMatchDate = Utils.findRequiredViewAsType(source, R.id.txt_recent_match_date, "field 'recentMatchDate'", TextView.class);
    target.recentHomeTeamThumbnail = Utils.findRequiredViewAsType(source, R.id.img_recent_home_team, "field 'recentHomeTeamThumbnail'", ImageView.class);
    target.recentAwayTeamThumbnail = Utils.findRequiredViewAsType(source, R.id.img_recent_away_team, "field 'recentAwayTeamThumbnail'", ImageView.class);
    target.recentHomeTeamName = Utils.findRequiredViewAsType(source, R.id.txt_recent_home_team, "field 'recentHomeTeamName'", TextView.class);
    target.recentAwayTeamName = Utils.findRequiredViewAsType(source, R.id.txt_recent_away_team, "field 'recentAwayTeamName'", TextView.class);
    target.recentGroupName = Utils.findRequiredViewAsType(source, R.id.txt_recent_group_name, "field 'recentGroupName'", TextView.class);
    target.recentHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.txt_recent_score_home, "field 'recentHomeTeamScore'", TextView.class);
    target.recentAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.txt_recent_score_away, "field 'recentAwayTeamScore'", TextView.class);
    target.recentScoreLayout = Utils.findRequiredViewAsType(source, R.id.recent_score_layout, "field 'recentScoreLayout'", ViewGroup.class);
    target.recentVersusLayout = Utils.findRequiredViewAsType(source, R.id.recent_versus_layout, "field 'recentVersusLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the holder's fields still be
    // nulled after the binding is marked as done.
    RecentMatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveMatchCard = null;
    target.recentMatchDate = null;
    target.recentHomeTeamThumbnail = null;
    target.recentAwayTeamThumbnail = null;
    target.recentHomeTeamName = null;
    target.recentAwayTeamName = null;
    target.recentGroupName = null;
    target.recentHomeTeamScore = null;
    target.recentAwayTeamScore = null;
    target.recentScoreLayout = null;
    target.recentVersusLayout = null;
  }
}

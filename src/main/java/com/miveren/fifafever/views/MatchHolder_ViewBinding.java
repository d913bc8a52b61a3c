/*
 * Connects MatchHolder to its item view. Each bound field gets the view with the matching id, cast
 * to the field's type, and the card also gets a click listener that calls showMatchDetails. unbind
 * reverses all of this: it nulls the fields, removes the card's listener and clears the target, so
 * a second call throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class MatchHolder_ViewBinding implements Unbinder {
  private MatchHolder target;

  /**
   * Kept apart from target.matchCard so unbind can still remove the click listener after the
   * holder's fields are nulled.
   */
  private View matchCardView;

  @UiThread
  public MatchHolder_ViewBinding(final MatchHolder target, View source) {
    this.target = target;

    View view;
    // The card is found once and used for both the field and the click binding. The description
    // names both uses, so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.match_card, "field 'matchCard' and method 'showMatchDetails'");
    target.matchCard = Utils.castView(view, R.id.match_card, "field 'matchCard'", CardView.class);
    matchCardView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs a
    // re-enable step posted by the first one, so a rapid double tap calls showMatchDetails once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMatchDetails();
      }
    });
    // Each remaining view must exist under source and match its declared type, or binding fails
    // with the quoted field name.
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
    MatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchCard = null;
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

    // Removing the listener drops the card's reference to this binding and, through it, to the
    // holder.
    matchCardView.setOnClickListener(null);
    matchCardView = null;
  }
}

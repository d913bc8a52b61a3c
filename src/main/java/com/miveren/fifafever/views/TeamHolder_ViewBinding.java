/*
 * Links the three views of a team row to TeamHolder's fields when constructed, and nulls them all
 * in unbind, which throws if called a second time.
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

public class TeamHolder_ViewBinding implements Unbinder {
  private TeamHolder target;

  @UiThread
  public TeamHolder_ViewBinding(TeamHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'teamName'", TextView.class);
    target.teamCode = Utils.findRequiredViewAsType(source, R.id.txt_team_code, "field 'teamCode'", TextView.class);
    target.teamThumbnail = Utils.findRequiredViewAsType(source, R.id.img_team_thumb, "field 'teamThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and fails instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.teamCode = null;
    target.teamThumbnail = null;
  }
}

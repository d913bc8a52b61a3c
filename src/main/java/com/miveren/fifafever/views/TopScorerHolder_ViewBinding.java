/*
 * Connects TopScorerHolder's image and two text fields to the row's views by id on construction
 * and releases them in unbind. Each instance can be unbound once; a second call throws.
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

public class TopScorerHolder_ViewBinding implements Unbinder {
  private TopScorerHolder target;

  @UiThread
  public TopScorerHolder_ViewBinding(TopScorerHolder target, View source) {
    this.target = target;

    // Lookups throw when the id is missing or the view is not of the named class, naming the field
    // in the message.
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_image, "field 'countryImage'", ImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.playerGoals = Utils.findRequiredViewAsType(source, R.id.player_goals, "field 'playerGoals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopScorerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryImage = null;
    target.playerName = null;
    target.playerGoals = null;
  }
}

/*
 * Assigns LineupHolder's player text view from the view with id player under the given root.
 * unbind clears that field and the stored target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class LineupHolder_ViewBinding implements Unbinder {
  private LineupHolder target;

  @UiThread
  public LineupHolder_ViewBinding(LineupHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or is not a TextView.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}

/*
 * Connects a StadiumHolder to its name, photo and city views and sends taps on the stadium card to
 * onStadiumClick. unbind nulls the three view fields, removes the card's listener and drops the
 * card reference, and throws if called twice.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class StadiumHolder_ViewBinding implements Unbinder {
  private StadiumHolder target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View stadiumCard;

  @UiThread
  public StadiumHolder_ViewBinding(final StadiumHolder target, View source) {
    this.target = target;

    View view;
    target.stadiumName = Utils.findRequiredViewAsType(source, R.id.txt_stadium_name, "field 'stadiumName'", TextView.class);
    target.stadiumThumbnail = Utils.findRequiredViewAsType(source, R.id.img_stadium, "field 'stadiumThumbnail'", ImageView.class);
    target.stadiumCity = Utils.findRequiredViewAsType(source, R.id.txt_stadium_city, "field 'stadiumCity'", TextView.class);
    // The card is looked up as a plain View because only its click listener is needed; the quoted
    // text names the method in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.stadium_card, "method 'onStadiumClick'");
    stadiumCard = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap runs onStadiumClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStadiumClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stadiumName = null;
    target.stadiumThumbnail = null;
    target.stadiumCity = null;

    stadiumCard.setOnClickListener(null);
    stadiumCard = null;
  }
}

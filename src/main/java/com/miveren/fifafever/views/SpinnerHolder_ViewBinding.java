/*
 * Binds a SpinnerHolder's image and name views by id from source, and sets both fields to null on
 * unbind, which throws on a second call.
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

public class SpinnerHolder_ViewBinding implements Unbinder {
  private SpinnerHolder target;

  @UiThread
  public SpinnerHolder_ViewBinding(SpinnerHolder target, View source) {
    this.target = target;

    // Throws if source lacks either id or the view is not of the requested type.
    target.spinnerImage = Utils.findRequiredViewAsType(source, R.id.spinner_image, "field 'spinnerImage'", ImageView.class);
    target.spinnerName = Utils.findRequiredViewAsType(source, R.id.spinner_name, "field 'spinnerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerImage = null;
    target.spinnerName = null;
  }
}

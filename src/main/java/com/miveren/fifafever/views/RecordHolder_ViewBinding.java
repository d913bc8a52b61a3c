/*
 * Binds a RecordHolder's image, team name and title views by id from source, and nulls those three
 * fields on unbind, which throws if called again after the first time.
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

public class RecordHolder_ViewBinding implements Unbinder {
  private RecordHolder target;

  @UiThread
  public RecordHolder_ViewBinding(RecordHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or its view is not of the given type, quoting the
    // field name in the message.
    target.teamImage = Utils.findRequiredViewAsType(source, R.id.record_image, "field 'teamImage'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.record_team, "field 'teamName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImage = null;
    target.teamName = null;
    target.title = null;
  }
}

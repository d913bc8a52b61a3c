/*
 * Wires a VideoHolder to its row: the thumbnail, title and share button fields, plus click
 * listeners that call shareVideo and openVideo. The views that carry listeners are kept so unbind
 * can detach the listeners and drop every reference; unbind throws if run twice.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class VideoHolder_ViewBinding implements Unbinder {
  private VideoHolder target;

  private View videoShareButtonView;

  private View videoLayoutView;

  /**
   * target is final so the anonymous listeners below can call its methods.
   */
  @UiThread
  public VideoHolder_ViewBinding(final VideoHolder target, View source) {
    this.target = target;

    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_share_button, "field 'videoShareButton' and method 'shareVideo'");
    // The share button is looked up once and used both as a field and as a click source; castView
    // throws if it is not an ImageButton.
    target.videoShareButton = Utils.castView(view, R.id.video_share_button, "field 'videoShareButton'", ImageButton.class);
    videoShareButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // reset posted by the previous click, so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVideo();
      }
    });
    // video_layout has no field; the view is looked up only to attach the openVideo listener.
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'openVideo'");
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnail = null;
    target.videoTitle = null;
    target.videoShareButton = null;

    videoShareButtonView.setOnClickListener(null);
    videoShareButtonView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
  }
}

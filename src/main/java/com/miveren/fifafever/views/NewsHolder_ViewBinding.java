/*
 * Connects a NewsHolder to the views in its item layout through ButterKnife. The constructor finds
 * each view by id in source, casts it and stores it in the holder's fields, and sends clicks on
 * the news layout to the holder's onClick. unbind reverses this and may run only once.
 */
package com.miveren.fifafever.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class NewsHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already undone.
   */
  private NewsHolder target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View newsLayout;

  @UiThread
  public NewsHolder_ViewBinding(final NewsHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is of another type; the
    // quoted text names the field in that error.
    target.newsThumbnail = Utils.findRequiredViewAsType(source, R.id.news_thumbnail, "field 'newsThumbnail'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsDesc = Utils.findRequiredViewAsType(source, R.id.news_desc, "field 'newsDesc'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.news_layout, "method 'onClick'");
    newsLayout = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsThumbnail = null;
    target.newsTitle = null;
    target.newsDesc = null;
    target.newsContent = null;

    newsLayout.setOnClickListener(null);
    newsLayout = null;
  }
}

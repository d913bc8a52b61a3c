/*
 * Wires four views of the contact screen to the fragment's facebook, instagram, email and
 * playStore methods through debouncing click listeners, keeping each view so unbind can detach its
 * listener. Each view is required, so a missing id fails construction.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View fbView;

  private View instaView;

  private View mailView;

  private View playStoreView;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fb, "method 'facebook'");
    fbView = view;
    // The debouncing listener ignores a click that follows another before its posted reset runs,
    // so a quick double tap calls facebook once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.insta, "method 'instagram'");
    instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.mail, "method 'email'");
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_store, "method 'playStore'");
    playStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playStore();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // Here the target field is cleared directly rather than through a local copy; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views hold no further reference to the fragment through them.
    fbView.setOnClickListener(null);
    fbView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    playStoreView.setOnClickListener(null);
    playStoreView = null;
  }
}

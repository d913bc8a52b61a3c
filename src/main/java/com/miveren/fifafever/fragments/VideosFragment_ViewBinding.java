/*
 * Sets the video list fragment's list, refresh layout and error view from the inflated layout, and
 * nulls them again in unbind. Lookups fail with an exception naming the field if an id is missing
 * or the view's type differs. The target reference is cleared first, so unbind works only once.
 */
package com.miveren.fifafever.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveren.fifafever.R;

import tr.xip.errorview.ErrorView;

public class VideosFragment_ViewBinding implements Unbinder {
    private VideosFragment target;

    @UiThread
    public VideosFragment_ViewBinding(VideosFragment target, View source) {
        this.target = target;

        target.videosRecycler = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'videosRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideosFragment target = this.target;
        // A second unbind throws here, the target having been cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videosRecycler = null;
        target.refreshLayout = null;
        target.errorView = null;
    }
}

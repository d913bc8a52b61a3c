/*
 * Connects the stadium fragment's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns the view, cast to the
 * field's type. unbind drops both the fragment reference and its view fields, and may run only
 * once per instance.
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

public class StadiumsFragment_ViewBinding implements Unbinder {
    private StadiumsFragment target;

    @UiThread
    public StadiumsFragment_ViewBinding(StadiumsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.stadiumsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_stadiums, "field 'stadiumsRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StadiumsFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stadiumsRecycler = null;
        target.refreshLayout = null;
        target.errorView = null;
    }
}

/*
 * Assigns the grid, refresh layout and error view of the inflated layout to the team fragment's
 * fields, and releases them in unbind. Each instance can unbind only once. The fields must stay
 * non-private so this class in the same package can set them.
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

public class TeamsFragment_ViewBinding implements Unbinder {
    private TeamsFragment target;

    @UiThread
    public TeamsFragment_ViewBinding(TeamsFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view there is not a RecyclerView.
        target.teamsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'teamsRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamsFragment target = this.target;
        // A repeated unbind ends here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamsRecycler = null;
        target.refreshLayout = null;
        target.errorView = null;
    }
}

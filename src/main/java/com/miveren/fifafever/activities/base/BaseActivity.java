package com.miveren.fifafever.activities.base;

import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miveren.fifafever.R;

/**
 * Base activity with the custom toolbar. Subclasses set the layout, bind it and then call
 * handleToolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.action_bar_title)
    protected TextView actionBarTitle;
    @BindView(R.id.action_bar_layout)
    protected Toolbar actionBarLayout;
    @BindView(R.id.popup_icon)
    protected ImageView popupIcon;

    @LayoutRes
    protected abstract int getLayoutResourceID();

    protected abstract String setActionBarTitle();

    protected abstract boolean showActionBar();

    protected abstract boolean showBackButton();

    /**
     * Makes the toolbar the action bar, with the custom title in place of its own. The overflow
     * icon stays hidden unless a subclass gives it a menu.
     */
    protected void handleToolbar() {
        setSupportActionBar(actionBarLayout);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(showBackButton());
        actionBarTitle.setText(setActionBarTitle());
        actionBarLayout.setVisibility(showActionBar() ? View.VISIBLE : View.GONE);
        popupIcon.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

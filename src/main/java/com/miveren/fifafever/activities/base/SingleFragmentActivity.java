/*
 * Hosts one fragment in the container view of a layout that also holds a toolbar and a banner ad,
 * leaving subclasses to supply the fragment and the action bar settings. onCreate sets the layout,
 * binds the views, adds the fragment only when the container is empty, then sets up the toolbar
 * and loads the ad. Binding must follow setContentView because the views are looked up in that
 * layout.
 */
package com.miveren.fifafever.activities.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Abstract class that can allow you to add a single Fragment in a container
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.action_bar_layout)
    Toolbar actionBarLayout;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.banner_ad)
    AdView bannerAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceID());
        ButterKnife.bind(this);
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment into the
        // container, so a new one is created only on first creation; without this check fragments
        // would stack on top of each other.
        Fragment fragment = fm.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction().add(R.id.container, fragment).commit();
        }
        handleToolbar();
        loadAds();
    }

    /**
     * @return the fragment to add to the container view
     */
    protected abstract Fragment createFragment();

    /**
     * Helper method to handle the hiding of Keyboard
     *
     * @return Boolean if keyboard is hidden or not
     */
    protected boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so false is
        // returned.
        if (getCurrentFocus() != null)
            return imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);

        return false;
    }


    @LayoutRes
    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected abstract String setActionBarTitle();

    @Override
    protected abstract boolean showActionBar();

    @Override
    protected abstract boolean showBackButton();

    /**
     * Loads the banner ad
     */
    private void loadAds() {
        bannerAd.loadAd(new AdRequest.Builder().build());
    }
}

/*
 * Hosts a tabbed pager. On view creation it builds the app's own PagerAdapter over the child
 * fragment manager and sets it on the ViewPager, then links the TabLayout to that pager so the
 * tabs follow the pages.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;

public class StatsFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private PagerAdapter pagerAdapter;

    public static StatsFragment newInstance() {
        return new StatsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fully qualified because the imported PagerAdapter is the support base type used for the
        // field; the child fragment manager keeps the page fragments nested in this one.
        pagerAdapter = new com.miveren.fifafever.views.adapters.PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stats;
    }

}

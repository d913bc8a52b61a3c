/*
 * Hosts a tabbed pager of match screens. Once the view exists, a pager adapter backed by this
 * fragment's child fragment manager is attached to the ViewPager, and the TabLayout is tied to
 * that pager so tabs and pages stay in step.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.views.adapters.MatchesPagerAdapter;

public class MatchesPageFragment extends BaseFragment {

    @BindView(R.id.matches_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.matches_view_pager)
    ViewPager viewPager;

    private MatchesPagerAdapter pagerAdapter;

    public static MatchesPageFragment newInstance(){
        return new MatchesPageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_matches_page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity, so they follow its lifecycle.
        pagerAdapter = new MatchesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setHorizontalScrollBarEnabled(true);
    }
}

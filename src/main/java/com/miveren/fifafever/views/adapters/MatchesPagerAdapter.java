/*
 * Supplies the four tabs of the matches page, making each page when the pager asks for it.
 * FragmentStatePagerAdapter saves and drops pages out of view, so getItem may be called again for
 * the same position; it always returns a new fragment.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.miveren.fifafever.fragments.LiveMatchesFragment;
import com.miveren.fifafever.fragments.MatchesFragment;

/**
 * Four fixed tabs: Live, Upcoming and Recent (LiveMatchesFragment 0, 1 and 2), then all matches.
 */
public class MatchesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order fixes each position: position 2 is titled Recent and built as
     * LiveMatchesFragment.getInstance(2), and position 3 is All Matches.
     */
    private static final String[] TITLES = {"Live", "Upcoming", "Recent", "All Matches"};

    public MatchesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The bound 3 is the number of LiveMatchesFragment tabs; a tab added before All Matches
        // would need it raised.
        return position < 3 ? LiveMatchesFragment.getInstance(position) : MatchesFragment.newInstance();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

/*
 * Supplies two tabs for a ViewPager: Records at position 0 and Player Stats at position 1, each
 * made by its fragment's newInstance.
 */
package com.miveren.fifafever.views.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.miveren.fifafever.fragments.PlayerStatsFragment;
import com.miveren.fifafever.fragments.RecordFragment;

/**
 * FragmentStatePagerAdapter may destroy pages that leave the screen and call getItem again when
 * they return.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so the pager asks only for positions 0 and 1 and the null branches are
        // not reached through it.
        switch (position) {
            case 0:
                return RecordFragment.newInstance();
            case 1:
                return PlayerStatsFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Records";
            case 1:
                return "Player Stats";
            default:
                return null;
        }
    }
}

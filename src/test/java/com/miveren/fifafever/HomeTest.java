package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;

import org.junit.Test;

import standin.Host;

public class HomeTest extends AppTestCase {

    /** Job 1: the launcher comes up with its toolbar, and its menu reaches every screen. */
    @Test
    public void launcherShowsToolbarAndMenuReachesEveryScreen() throws Exception {
        HomeActivity home = launchHome();
        Host.layOut(home);
        assertEquals("World Cup", ((TextView) home.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.refresh_icon).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.popup_icon).getVisibility());
        int[] items = {R.id.menu_matches, R.id.menu_favorites, R.id.menu_points_table, R.id.menu_stats, R.id.menu_teams,
                R.id.menu_stadiums, R.id.menu_videos, R.id.menu_contact_us, R.id.menu_home};
        String[] screens = {"MatchesPageFragment", "FavoriteFragment", "PointsTableFragment", "StatsFragment", "TeamsFragment",
                "StadiumsFragment", "VideosFragment", "ContactUsFragment", "HomeFragment"};
        for (int i = 0; i < items.length; i++) {
            openScreen(home, items[i]);
            Host.layOut(home);
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag("com.miveren.fifafever.fragments." + screens[i]);
            assertNotNull(screens[i], shown);
            assertTrue(screens[i], shown.isVisible());
            System.out.println(screens[i] + ": " + texts(shown.getView()));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.refresh_icon).getVisibility());
    }
}

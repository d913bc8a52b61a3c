/*
 * Starts the app with the server failing and nothing cached, then walks through the home screen,
 * each menu screen, the match details screen and the video player. On every screen, each error
 * view found must be visible. errorViews searches a fragment and all its nested child fragments,
 * so tabs inside pagers are included. Every error view collected is then retried while the server
 * holds its answers, and the host is closed before they are released, so late responses must reach
 * closed screens without failing the test.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.Host.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.miveren.fifafever.activities.DetailsActivity;
import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.activities.VideoActivity;
import com.miveren.fifafever.fragments.HomeFragment;
import com.miveren.fifafever.fragments.MatchesPageFragment;
import com.miveren.fifafever.fragments.PointsTableFragment;
import com.miveren.fifafever.fragments.StatsFragment;
import com.miveren.fifafever.fragments.TeamsFragment;
import com.miveren.fifafever.fragments.VideosFragment;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.VideoResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import standin.Host;
import tr.xip.errorview.ErrorView;

/** With the server down and nothing cached, every screen comes up and shows its error view. */
public class ServerDownTest extends AppTestCase {

    /**
     * Takes the fragment's own error view, if its layout has one, and recurses into every child
     * fragment; each child must already have a view.
     */
    private static List<View> errorViews(Fragment fragment) {
        List<View> views = new ArrayList<>();
        if (fragment.getView().findViewById(R.id.error_view) != null) views.add(fragment.getView().findViewById(R.id.error_view));
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) views.addAll(errorViews(child));
        return views;
    }

    @Test
    public void everyScreenShowsItsErrorView() throws Exception {
        server.failWith(-1);
        HomeActivity home = launchHome();
        // The activity's own error view, outside the fragments, must already show at launch.
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_view).getVisibility());
        List<View> all = new ArrayList<>(errorViews(screen(home, HomeFragment.class)));
        // items and screens are parallel arrays: the menu item at index i must open the screen
        // class at the same index.
        int[] items = {R.id.menu_matches, R.id.menu_points_table, R.id.menu_stats, R.id.menu_teams, R.id.menu_videos};
        Class<?>[] screens = {MatchesPageFragment.class, PointsTableFragment.class, StatsFragment.class, TeamsFragment.class, VideosFragment.class};
        for (int i = 0; i < items.length; i++) {
            openScreen(home, items[i]);
            Fragment screen = screen(home, screens[i].asSubclass(Fragment.class));
            // A ViewPager creates only the pages next to the current one; raising the limit to 3
            // and laying out again makes all its tab fragments exist so their error views are
            // checked too.
            if (screen instanceof MatchesPageFragment) {
                ((ViewPager) screen.getView().findViewById(R.id.matches_view_pager)).setOffscreenPageLimit(3);
                Host.layOut(home);
            }
            List<View> errorViews = errorViews(screen);
            // Each screen must hold at least one error view, so a screen with none fails here
            // instead of passing with nothing checked.
            assertTrue(screens[i].getSimpleName(), !errorViews.isEmpty());
            for (View errorView : errorViews) assertEquals(screens[i].getSimpleName(), View.VISIBLE, errorView.getVisibility());
            all.addAll(errorViews);
        }

        // The extras MatchHolder and VideoHolder put in their intents.
        Matches.Match match = new Gson().fromJson("{\"homeName\":\"Egypt\",\"awayName\":\"Uruguay\",\"status\":2,"
                + "\"minute\":\"fulltime\",\"group\":\"Group A\",\"id\":\"386835\",\"homeScore\":0,\"awayScore\":1}", Matches.Match.class);
        // matchObj carries the whole match as JSON, which lets the header show the teams although
        // the server answers nothing.
        Intent details = new Intent(app(), DetailsActivity.class).putExtra("matchObj", new Gson().toJson(match))
                .putExtra("matchId", match.getMatchId()).putExtra("teamA", match.getHomeTeamName()).putExtra("teamB", match.getAwayTeamName());
        DetailsActivity detailsActivity = host.launch(DetailsActivity.class, details);
        // The away team comes from the passed match; the container and the lineup container must
        // each show their own error view.
        assertEquals("Uruguay", ((TextView) detailsActivity.findViewById(R.id.txt_away_team)).getText().toString());
        assertEquals(View.VISIBLE, detailsActivity.findViewById(R.id.container).findViewById(R.id.error_view).getVisibility());
        assertEquals(View.VISIBLE, detailsActivity.findViewById(R.id.lineup_container).findViewById(R.id.error_view).getVisibility());
        all.add(detailsActivity.findViewById(R.id.container).findViewById(R.id.error_view));
        all.add(detailsActivity.findViewById(R.id.lineup_container).findViewById(R.id.error_view));

        VideoResponse.Video video = new Gson().fromJson("{\"title\":\"Goals\",\"videourl\":\"https://video.example/clips/9.mp4\"}", VideoResponse.Video.class);
        // The player's title comes from the passed video, with no server answer needed.
        VideoActivity player = host.launch(VideoActivity.class, VideoActivity.newIntent(app(), video));
        assertEquals("Goals", ((TextView) player.findViewById(R.id.action_bar_title)).getText().toString());

        // Each retry's answer comes after the app has closed, and is dropped.
        server.hold();
        try {
            // Each retry sends a request; because the server is holding, none is answered before
            // host.close().
            for (View errorView : all) retry((ErrorView) errorView);
            host.close();
        } finally {
            // Kept in finally so that a failing retry or close still frees the held answers
            // instead of leaving them for the next test.
            server.release();
        }
        // settle runs the released answers, which must now find the screens closed and be dropped
        // without error.
        Host.settle();
    }
}

/*
 * Covers the launcher: its toolbar and menu, the news list and its fallbacks, the live strip fed
 * by the live score service, and the house ads in the news list and the bottom banner. Screens are
 * reached through the overflow menu, the service is started through the host, and its
 * LiveMatchEvents are caught by registering the test itself on the default EventBus. Timer threads
 * are captured before a test and checked after the host closes, so any java.util.Timer the app
 * started must end with it.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.app;
import static standin.Host.rows;
import static standin.Host.texts;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.fragments.ContactUsFragment;
import com.miveren.fifafever.fragments.FavoriteFragment;
import com.miveren.fifafever.fragments.HomeFragment;
import com.miveren.fifafever.fragments.MatchesPageFragment;
import com.miveren.fifafever.fragments.PointsTableFragment;
import com.miveren.fifafever.fragments.StadiumsFragment;
import com.miveren.fifafever.fragments.StatsFragment;
import com.miveren.fifafever.fragments.TeamsFragment;
import com.miveren.fifafever.fragments.VideosFragment;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.events.LiveMatchEvent;
import com.miveren.fifafever.services.LiveScoreService;
import com.miveren.fifafever.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import standin.Host;
import tr.xip.errorview.ErrorView;

public class HomeTest extends AppTestCase {

    /**
     * Filled only while this test object is registered on the bus, as in
     * liveScoreFailurePostsCachedMatchesOnly.
     */
    private final List<LiveMatchEvent> liveEvents = new ArrayList<>();

    /**
     * Called by EventBus for each LiveMatchEvent once this test is registered; it only records the
     * event.
     */
    @Subscribe
    public void onLiveMatches(LiveMatchEvent event) {
        liveEvents.add(event);
    }

    /** Job 1: the launcher comes up with its toolbar, and its menu reaches every screen. */
    @Test
    public void launcherShowsToolbarAndMenuReachesEveryScreen() throws Exception {
        HomeActivity home = launchHome();
        assertEquals("World Cup", ((TextView) home.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.refresh_icon).getVisibility());
        // items and screens pair up by index, so menu item i must show screen i; Home comes last,
        // so the loop ends on the one screen with the refresh icon and the title "Home".
        int[] items = {R.id.menu_matches, R.id.menu_favorites, R.id.menu_points_table, R.id.menu_stats, R.id.menu_teams,
                R.id.menu_stadiums, R.id.menu_videos, R.id.menu_contact_us, R.id.menu_home};
        List<Class<? extends Fragment>> screens = Arrays.asList(MatchesPageFragment.class, FavoriteFragment.class,
                PointsTableFragment.class, StatsFragment.class, TeamsFragment.class, StadiumsFragment.class,
                VideosFragment.class, ContactUsFragment.class, HomeFragment.class);
        for (int i = 0; i < items.length; i++) {
            openScreen(home, items[i]);
            assertTrue(screens.get(i).getSimpleName(), screen(home, screens.get(i)).isVisible());
            // Only the home screen shows the refresh icon.
            assertEquals(i == items.length - 1 ? View.VISIBLE : View.GONE, home.findViewById(R.id.refresh_icon).getVisibility());
        }
        assertEquals("Home", ((TextView) home.findViewById(R.id.action_bar_title)).getText().toString());
    }

    /** Job 2: the news list comes from the feed, and a tap opens the article in a custom tab. */
    @Test
    public void newsListOpensArticle() throws Exception {
        HomeActivity home = launchHome();
        Host.layOut(home);
        RecyclerView news = home.findViewById(R.id.rv_news);
        // The first launch shows only the feed's 7 items; the ad row appears from the next start
        // on, as houseAdsStoredAndShownEveryFifthRow checks.
        assertEquals(7, news.getAdapter().getItemCount());
        assertTrue(rows(news).get(0).startsWith("Hosts open with a big win"));
        // Child 1 is the second article, so the opened address is the second article's; the
        // session extra marks a custom tab launch.
        news.getChildAt(1).performClick();
        Intent article = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("https://news.example/articles/2", article.getDataString());
        assertTrue(article.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    /** Job 2: on failure the cached news shows; with no cache the error view, whose retry loads. */
    @Test
    public void newsFallsBackToCacheThenErrorView() throws Exception {
        // The first start fails with nothing cached, so only the error view can show.
        server.failWith(-1);
        HomeActivity first = launchHome();
        ErrorView errorView = screen(first, HomeFragment.class).getView().findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals("Something went wrong", texts(errorView).get(0));
        server.failWith(0);
        // Retrying with the server answering again loads the 7 items and hides the error view.
        retry(errorView);
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(7, ((RecyclerView) first.findViewById(R.id.rv_news)).getAdapter().getItemCount());

        // A second start that gets a 500 answer falls back to what the retry cached: no error view
        // and the same 7 items.
        server.failWith(500);
        HomeActivity second = launchHome();
        assertEquals(View.GONE, second.findViewById(R.id.error_view).getVisibility());
        assertEquals(7, ((RecyclerView) second.findViewById(R.id.rv_news)).getAdapter().getItemCount());
    }

    /** Job 3: the live score service posts the dashboard's unfinished matches to the live strip. */
    @Test
    public void liveStripShowsUnfinishedMatches() throws Exception {
        HomeActivity home = launchHome();
        RecyclerView strip = home.findViewById(R.id.rv_live_matches);
        // 4 of the dashboard's matches are unfinished; the full cached dashboard in
        // liveScoreFailurePostsCachedMatchesOnly has 8.
        assertEquals(4, strip.getAdapter().getItemCount());
        Host.layOut(home);
        assertTrue(rows(strip).get(0), rows(strip).get(0).startsWith("Group B Morocco 1 - 0 Iran"));
        // The service stays bound once, through a refresh, until the screen goes.
        home.findViewById(R.id.refresh_icon).performClick();
        Host.settle();
        // Closing the host must unbind the service; a leftover connection after the refresh would
        // show here.
        host.close();
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }

    /** Job 3: the refresh icon starts the live score service again, which keeps one timer. */
    @Test
    public void liveScoreRestartKeepsOneTimer() throws Exception {
        Set<Thread> before = timerThreads();
        // Starts the service and then calls onStartCommand again with start id 2; the two starts
        // must share one timer, which has to end when the host closes.
        LiveScoreService service = host.startService(LiveScoreService.class, LiveScoreService.getInstance(app()));
        service.onStartCommand(LiveScoreService.getInstance(app()), 0, 2);
        host.close();
        // Any Timer thread not in before must end within two seconds of close.
        assertTimersEnded(before);
    }

    /** Job 3: when the dashboard fails, the service posts the cached matches, unfiltered, if any. */
    @Test
    public void liveScoreFailurePostsCachedMatchesOnly() throws Exception {
        EventBus.getDefault().register(this);
        try {
            // A broken answer with nothing cached posts no event at all.
            server.failWith(-1);
            host.startService(LiveScoreService.class, LiveScoreService.getInstance(app()));
            assertTrue(liveEvents.isEmpty());

            server.failWith(0);
            host.startService(LiveScoreService.class, LiveScoreService.getInstance(app()));
            // A good answer posts the 4 unfinished matches and caches the whole dashboard.
            assertEquals(4, liveEvents.get(0).getLiveMatches().size());
            server.failWith(-1);
            // A failure now posts the cached list as it is: all 8 matches, finished ones too, the
            // same count as the cache holds.
            host.startService(LiveScoreService.class, LiveScoreService.getInstance(app()));
            List<LiveMatchResponse.LiveMatch> cached = liveEvents.get(1).getLiveMatches();
            assertEquals(SharedPrefs.getLiveMatches().getLiveMatches().size(), cached.size());
            assertEquals(8, cached.size());
        } finally {
            // Unregistering in finally keeps this test object off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    /** Job 4: the start stores the house ads; the next start's news list has an ad row at 5. */
    @Test
    public void houseAdsStoredAndShownEveryFifthRow() throws Exception {
        // Timer threads before the two launches, compared at the end.
        Set<Thread> before = timerThreads();
        launchHome();
        // The first launch stores two ads.
        assertEquals(2, SharedPrefs.getAds().size());
        assertEquals("Live scores", SharedPrefs.getAds().get(0).getTitle());

        HomeActivity second = launchHome();
        Host.layOut(second);
        RecyclerView news = second.findViewById(R.id.rv_news);
        // 8 rows: the 7 news items plus one ad row at position 5.
        assertEquals(8, news.getAdapter().getItemCount());
        View adRow = news.getLayoutManager().findViewByPosition(5);
        String adText = ((TextView) adRow.findViewById(R.id.banner_text)).getText().toString();
        // Either stored ad may fill the row, so both texts are accepted.
        assertTrue(adText, adText.equals("Scores of every league, live") || adText.equals("Pick your team of the tournament"));
        adRow.findViewById(R.id.relative_layout).performClick();
        // A tap on the ad row opens its link.
        assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().startsWith("https://ads.example/"));
        // Position 6 holds the sixth news item, the one after the ad.
        assertEquals("Croatia start well", ((TextView) news.getLayoutManager().findViewByPosition(6).findViewById(R.id.news_title)).getText());
        // The banner and the ad rows stop rotating when the app closes.
        host.close();
        assertTimersEnded(before);
    }

    /** Job 4: the banner at the bottom shows the stored ads in order, one every 10 seconds. */
    @Test
    public void bannerRotatesAdsInOrder() throws Exception {
        HomeActivity home = launchHome();
        TextView banner = home.findViewById(R.id.custom_ad_view).findViewById(R.id.banner_text);
        // The banner starts on the first stored ad, and a tap opens that ad's link.
        assertEquals("Scores of every league, live", banner.getText().toString());
        home.findViewById(R.id.custom_ad_view).findViewById(R.id.relative_layout).performClick();
        assertEquals("https://ads.example/live-scores", shadowOf(app()).getNextStartedActivity().getDataString());
        // Settles the host for up to 15 seconds of wall time until the text moves off the first
        // ad; at one ad every 10 seconds the second should show within that window.
        long end = System.currentTimeMillis() + 15000;
        while (banner.getText().toString().startsWith("Scores") && System.currentTimeMillis() < end) Host.settle();
        assertEquals("Pick your team of the tournament", banner.getText().toString());
        // Rotation alone starts no activity; the tap's intent was already taken above.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Showing the ads leaves them in storage.
        assertFalse(SharedPrefs.getAds().isEmpty());
    }
}

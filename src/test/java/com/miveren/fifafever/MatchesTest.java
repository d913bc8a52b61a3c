/*
 * Tests the matches screen: the Live, Upcoming and Recent tabs built from the cached dashboard,
 * the all matches list with its category and item filters and kick-off alarms, and the details
 * screen opened from a played match. openMatches opens the screen and raises the pager's offscreen
 * limit so every tab has a view; tab finds a tab by its "pos" argument, and count and tabRows read
 * a tab's list. Cache changes reach the screens by posting a LiveMatchFetchEvent or a
 * DataRequestEvent on the default EventBus.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.app;
import static standin.Host.rows;
import static standin.Host.texts;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.miveren.fifafever.activities.DetailsActivity;
import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.fragments.LiveMatchesFragment;
import com.miveren.fifafever.fragments.MatchesFragment;
import com.miveren.fifafever.fragments.MatchesPageFragment;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.models.events.LiveMatchFetchEvent;
import com.miveren.fifafever.utils.DateUtils;
import com.miveren.fifafever.utils.SharedPrefs;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import standin.Host;
import tr.xip.errorview.ErrorView;

public class MatchesTest extends AppTestCase {

    /** Opens the matches screen and brings every tab to life. */
    private MatchesPageFragment openMatches(HomeActivity home) {
        openScreen(home, R.id.menu_matches);
        MatchesPageFragment page = screen(home, MatchesPageFragment.class);
        ((ViewPager) page.getView().findViewById(R.id.matches_view_pager)).setOffscreenPageLimit(3);
        // Laid out after the offscreen limit is raised to 3, so all tabs exist with views before
        // tab() looks for them.
        Host.layOut(home);
        return page;
    }

    /**
     * Finds a tab by the "pos" argument it was created with: 0 Live, 1 Upcoming, 2 Recent, as
     * tabsSortDashboardByStatus reads them; fails the test if no such tab exists.
     */
    private static LiveMatchesFragment tab(MatchesPageFragment page, int position) {
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof LiveMatchesFragment && fragment.getArguments().getInt("pos") == position) {
                return (LiveMatchesFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * Counts the adapter's items, which includes rows not laid out on screen.
     */
    private static int count(Fragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.rv_matches)).getAdapter().getItemCount();
    }

    private static List<String> tabRows(Fragment tab, int list) {
        return rows((RecyclerView) tab.getView().findViewById(list));
    }

    /** Job 5: Live, Upcoming and Recent sort the cached dashboard by status. */
    @Test
    public void tabsSortDashboardByStatus() throws Exception {
        MatchesPageFragment page = openMatches(launchHome());
        List<String> live = tabRows(tab(page, 0), R.id.rv_matches);
        // One match in play: Morocco against Iran.
        assertEquals(1, live.size());
        assertTrue(live.get(0), live.get(0).contains("Morocco 1 - 0 Iran"));
        List<String> upcoming = tabRows(tab(page, 1), R.id.rv_matches);
        assertEquals(3, count(tab(page, 1)));
        assertTrue(upcoming.get(0), upcoming.get(0).contains("France vs Australia"));
        // 3 upcoming and 4 recent; with the 1 live match that makes the dashboard's 8.
        assertEquals(4, count(tab(page, 2)));

        // With no live match cached, the live tab says so.
        LiveMatchResponse cached = SharedPrefs.getLiveMatches();
        // Removing every status 1 match and posting the success event empties the live tab, which
        // then shows its message.
        cached.getLiveMatches().removeIf(match -> match.getMatchStatus() == 1);
        SharedPrefs.setLiveMatches(cached);
        EventBus.getDefault().post(new LiveMatchFetchEvent(LiveMatchFetchEvent.SUCCESS));
        assertEquals(Arrays.asList("Oops..it seems like there is no live match at this time!"),
                texts(tab(page, 0).getView().findViewById(R.id.error_view)));
    }

    /** Job 5: with nothing cached the tabs show the error view; retry asks the start to load. */
    @Test
    public void liveTabRetryLoadsDashboard() throws Exception {
        // A broken answer on first launch leaves nothing cached, so the live tab shows its error
        // view.
        server.failWith(-1);
        MatchesPageFragment page = openMatches(launchHome());
        ErrorView errorView = tab(page, 0).getView().findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        server.failWith(0);
        // Retry triggers a load; the live and recent tabs fill from the same answer.
        retry(errorView);
        Host.layOut(page.getActivity());
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(1, tabRows(tab(page, 0), R.id.rv_matches).size());
        assertEquals(4, count(tab(page, 2)));
    }

    /** Job 6: all matches by category and item; an alarm per match at its kick-off. */
    @Test
    public void allMatchesFilterByCategoryAndItem() throws Exception {
        HomeActivity home = launchHome();
        MatchesFragment all = screen(openMatches(home), MatchesFragment.class);
        Spinner category = all.getView().findViewById(R.id.spinner_category);
        Spinner item = all.getView().findViewById(R.id.spinner_item);
        // Category 0 shows all 8 matches.
        assertEquals(8, count(all));

        select(category, 1);
        Host.layOut(home);
        // Category 1 keeps today's matches; the expected count comes from the cache through
        // DateUtils so it holds on any test date, and must be at least 1 for the check to mean
        // anything.
        int today = 0;
        for (Matches.Match match : SharedPrefs.getMatches().getMatches()) {
            if (DateUtils.isSameDay(match.getMatchDateTime(), new Date())) today++;
        }
        assertTrue(today >= 1);
        assertEquals(today, count(all));

        select(category, 2);
        // Category 2 shows the item spinner with 8 entries; item 1 lists the two Group B matches.
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals(8, item.getAdapter().getCount());
        select(item, 1);
        Host.layOut(home);
        List<String> groupB = tabRows(all, R.id.rv_matches);
        assertEquals(2, groupB.size());
        assertTrue(groupB.get(0), groupB.get(0).startsWith("Group B"));

        select(category, 3);
        // Category 3 offers 32 items; item 22 is the one whose only match is Portugal against
        // Spain.
        assertEquals(32, item.getAdapter().getCount());
        select(item, 22);
        Host.layOut(home);
        List<String> spain = tabRows(all, R.id.rv_matches);
        assertEquals(1, spain.size());
        assertTrue(spain.get(0), spain.get(0).contains("Portugal 2 - 2 Spain"));

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // One alarm per cached match, 8 in all, one of them at the first match's kick-off time.
        assertEquals(8, shadowOf(alarms).getScheduledAlarms().size());
        long firstKickOff = SharedPrefs.getMatches().getMatches().get(0).getMatchDateTime().getTime();
        boolean found = false;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            found |= alarm.triggerAtTime == firstKickOff;
        }
        assertTrue(found);

        // New cached matches show at once, under the filter selected then.
        Matches cache = SharedPrefs.getMatches();
        // Dropping the match with Spain away leaves the selected item 22 with nothing; category 0
        // then shows the remaining 7, and a DataRequestEvent reloads from the server and restores
        // 8.
        cache.getMatches().removeIf(match -> match.getAwayTeamName().equals("Spain"));
        SharedPrefs.setMatches(cache);
        EventBus.getDefault().post(new LiveMatchFetchEvent(LiveMatchFetchEvent.SUCCESS));
        assertEquals(0, count(all));
        select(category, 0);
        assertEquals(7, count(all));
        EventBus.getDefault().post(new DataRequestEvent(2));
        Host.settle();
        assertEquals(8, count(all));
    }

    /** Job 6: with nothing cached all matches show the error view; retry loads them. */
    @Test
    public void allMatchesRetryLoadsMatches() throws Exception {
        // With a broken answer the list shows the error view and hides the filter row, as there is
        // nothing to filter.
        server.failWith(-1);
        HomeActivity home = launchHome();
        MatchesFragment all = screen(openMatches(home), MatchesFragment.class);
        ErrorView errorView = all.getView().findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, all.getView().findViewById(R.id.filter_layout).getVisibility());
        server.failWith(0);
        retry(errorView);
        Host.layOut(home);
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(8, count(all));
    }

    /** The match card of the given teams in the all matches list. */
    private static View card(MatchesFragment all, String home) {
        RecyclerView list = all.getView().findViewById(R.id.rv_matches);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(home)) return list.getChildAt(i);
        }
        throw new AssertionError("no card of " + home);
    }

    /** Jobs 7 and 8: a tap on a played match opens its details, goals and line-ups. */
    @Test
    public void playedMatchOpensDetailsWithGoalsAndLineUps() throws Exception {
        HomeActivity home = launchHome();
        MatchesFragment all = screen(openMatches(home), MatchesFragment.class);
        card(all, "Russia").performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The match id and the team names travel as string extras.
        assertEquals("386834", intent.getStringExtra("matchId"));
        assertEquals("Saudi Arabia", intent.getStringExtra("teamB"));

        // The details screen is launched with the captured intent.
        DetailsActivity details = host.launch(DetailsActivity.class, intent);
        Host.layOut(details);
        assertEquals("Russia vs Saudi Arabia", ((TextView) details.findViewById(R.id.action_bar_title)).getText().toString());
        View container = details.findViewById(R.id.container);
        assertEquals("3", ((TextView) container.findViewById(R.id.txt_score_home)).getText().toString());
        assertEquals("fulltime", ((TextView) container.findViewById(R.id.txt_match_date)).getText().toString());
        List<String> goals = rows((RecyclerView) details.findViewById(R.id.rv_goals_details));
        // Three scorers with their minutes, matching the home score of 3.
        assertEquals("[Gazinsky 12, Cheryshev 43, Dzyuba 71]", goals.toString());

        View lineUp = details.findViewById(R.id.lineup_container);
        // Each side lists 11 starters and 2 substitutes.
        assertEquals(11, ((RecyclerView) lineUp.findViewById(R.id.rv_home_lineup)).getAdapter().getItemCount());
        assertEquals(11, ((RecyclerView) lineUp.findViewById(R.id.rv_away_lineup)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) lineUp.findViewById(R.id.rv_home_sub_lineup)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) lineUp.findViewById(R.id.rv_away_sub_lineup)).getAdapter().getItemCount());
        assertEquals("1 Akinfeev (GK)", rows((RecyclerView) lineUp.findViewById(R.id.rv_home_lineup)).get(0));
        assertEquals("Stanislav Cherchesov", ((TextView) lineUp.findViewById(R.id.coach_a)).getText().toString());
        assertEquals("4-5-1", ((TextView) lineUp.findViewById(R.id.formation_b)).getText().toString());
        assertEquals("Saudi Arabia", ((TextView) lineUp.findViewById(R.id.b_team_name)).getText().toString());
    }

    /** Job 7: an upcoming match (status 0) opens nothing. */
    @Test
    public void upcomingMatchOpensNothing() throws Exception {
        MatchesFragment all = screen(openMatches(launchHome()), MatchesFragment.class);
        // France's match has not started, so its tap starts no activity.
        card(all, "France").performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Job 7: when the server has no details of a match, the card stays above the error views. */
    @Test
    public void detailsOfUnknownMatchShowErrorUnderCard() throws Exception {
        // A match given only through the extras, with an id the server holds no details for.
        String match = "{\"homeName\":\"Brazil\",\"awayName\":\"Serbia\",\"status\":2,\"minute\":\"fulltime\",\"id\":\"386879\"}";
        Intent intent = new Intent(app(), DetailsActivity.class).putExtra("matchObj", match)
                .putExtra("matchId", "386879").putExtra("teamA", "Brazil").putExtra("teamB", "Serbia");
        DetailsActivity details = host.launch(DetailsActivity.class, intent);
        View container = details.findViewById(R.id.container);
        assertEquals("Brazil", ((TextView) container.findViewById(R.id.txt_home_team)).getText().toString());
        // The card fills from the matchObj extra alone, while the details and line-up areas both
        // show their error views.
        assertEquals(View.VISIBLE, container.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.lineup_container).findViewById(R.id.error_view).getVisibility());
    }
}

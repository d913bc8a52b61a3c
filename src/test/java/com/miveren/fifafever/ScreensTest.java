package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.app;
import static standin.Host.rows;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.fragments.PlayerStatsFragment;
import com.miveren.fifafever.fragments.PointsTableFragment;
import com.miveren.fifafever.fragments.RecordFragment;
import com.miveren.fifafever.fragments.StadiumsFragment;
import com.miveren.fifafever.fragments.StatsFragment;
import com.miveren.fifafever.fragments.TeamsFragment;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.utils.SharedPrefs;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import standin.Host;
import tr.xip.errorview.ErrorView;

/** Jobs 11 to 14: stats, points table, stadiums and teams. */
public class ScreensTest extends AppTestCase {

    /** Opens a screen from the menu of a new start and lays it out. */
    private <T extends Fragment> T open(int menuItemId, Class<T> type) throws Exception {
        HomeActivity home = launchHome();
        openScreen(home, menuItemId);
        Host.layOut(home);
        return screen(home, type);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Job 11: the records tab and the player stats tab, each from its own client. */
    @Test
    public void statsShowRecordsAndTopScorers() throws Exception {
        StatsFragment stats = open(R.id.menu_stats, StatsFragment.class);
        RecyclerView records = list(screen(stats, RecordFragment.class), R.id.record_recyclerview);
        assertEquals(5, records.getAdapter().getItemCount());
        assertEquals("Brazil 5 titles", rows(records).get(0));
        RecyclerView scorers = list(screen(stats, PlayerStatsFragment.class), R.id.rv_top_scorer);
        assertEquals(9, scorers.getAdapter().getItemCount());
        assertEquals("Ronaldo 2", rows(scorers).get(0));
    }

    /** Jobs 11 and 12: records, scorers and the table fall back to their caches when the server fails. */
    @Test
    public void statsAndTableFallBackToCache() throws Exception {
        HomeActivity first = launchHome();
        openScreen(first, R.id.menu_stats);
        openScreen(first, R.id.menu_points_table);
        // A cached table groups its rows whatever the case of their group names.
        List<PointsTable> table = SharedPrefs.getPointsTable();
        SharedPrefs.setPointsTable(new Gson().fromJson(new Gson().toJson(table).replace("Group A", "group a"),
                new com.google.gson.reflect.TypeToken<List<PointsTable>>() { }.getType()));

        server.failWith(500);
        HomeActivity second = launchHome();
        openScreen(second, R.id.menu_stats);
        openScreen(second, R.id.menu_points_table);
        Host.layOut(second);
        StatsFragment stats = screen(second, StatsFragment.class);
        assertEquals(5, list(screen(stats, RecordFragment.class), R.id.record_recyclerview).getAdapter().getItemCount());
        assertEquals(9, list(screen(stats, PlayerStatsFragment.class), R.id.rv_top_scorer).getAdapter().getItemCount());
        RecyclerView groups = list(screen(second, PointsTableFragment.class), R.id.pt_recyclerView);
        assertEquals(8, groups.getAdapter().getItemCount());
        assertTrue(rows(groups).get(0), rows(groups).get(0).startsWith("Group A Russia 1 1 0 0 3 Uruguay 1 1 0 0 3"));
    }

    /** Job 12: one row per group A to H, each with its teams by points. */
    @Test
    public void pointsTableGroupsTeams() throws Exception {
        RecyclerView groups = list(open(R.id.menu_points_table, PointsTableFragment.class), R.id.pt_recyclerView);
        assertEquals(8, groups.getAdapter().getItemCount());
        assertEquals("Group B Portugal 1 0 1 0 1 Spain 1 0 1 0 1 Morocco 0 0 0 0 0 Iran 0 0 0 0 0", rows(groups).get(1));
    }

    /** Job 13: the stadiums come from the data load; a tap opens a map at the stadium. */
    @Test
    public void stadiumTapOpensMap() throws Exception {
        RecyclerView stadiums = list(open(R.id.menu_stadiums, StadiumsFragment.class), R.id.rv_stadiums);
        assertEquals(4, stadiums.getAdapter().getItemCount());
        assertEquals("Luzhniki Stadium Moscow", rows(stadiums).get(0));
        stadiums.getChildAt(0).performClick();
        Intent map = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:55.7158,37.5537 (Luzhniki Stadium)", map.getDataString());
    }

    /** Job 13: with nothing cached the screen asks for the data load; its failure shows the error view. */
    @Test
    public void stadiumsRequestDataWhenNothingCached() throws Exception {
        server.failWith(-1);
        HomeActivity home = launchHome();
        openScreen(home, R.id.menu_stadiums);
        ErrorView errorView = screen(home, StadiumsFragment.class).getView().findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        server.failWith(0);
        retry(errorView);
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(4, list(screen(home, StadiumsFragment.class), R.id.rv_stadiums).getAdapter().getItemCount());
    }

    /** Job 14: the teams grid, three to a row, from the same data. */
    @Test
    public void teamsGrid() throws Exception {
        RecyclerView teams = list(open(R.id.menu_teams, TeamsFragment.class), R.id.rv_teams);
        assertEquals(32, teams.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) teams.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Russia RUS", "Saudi Arabia KSA", "Egypt EGY"), rows(teams).subList(0, 3));
    }
}

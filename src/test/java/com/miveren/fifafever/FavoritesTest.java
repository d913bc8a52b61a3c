/*
 * Drives the favourite-team screens: choosing teams through the chips input, the push tags that
 * follow the notification switch, the favourites page with one match list per chosen team, and the
 * way back to the choice when none are chosen. Teams are read back through SharedPrefs after each
 * step, and the page is opened by posting a FavoriteRequestedEvent on the default EventBus. Each
 * helper settles the host after its click, so the effects are visible to the next assertion.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Host.rows;
import static standin.Host.texts;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.fragments.FavoriteFragment;
import com.miveren.fifafever.fragments.FavoritePageFragment;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.models.events.FavoriteRequestedEvent;
import com.miveren.fifafever.utils.SharedPrefs;
import com.onesignal.OneSignal;
import com.pchmn.materialchips.ChipsInput;

import java.util.Arrays;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import standin.Host;

public class FavoritesTest extends AppTestCase {

    /** Types in the chips input and taps the suggestion with the given label. */
    private static void pick(ChipsInput chips, String typed, String label) {
        ((EditText) chips.getChildAt(1)).setText(typed);
        // The chips input's third child holds the suggestions; only the one whose label matches
        // exactly is clicked, and "MOR" still reaching "Morocco" shows the suggestions ignore
        // case.
        ViewGroup suggestions = (ViewGroup) chips.getChildAt(2);
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            if (((TextView) suggestions.getChildAt(i)).getText().toString().equals(label)) suggestions.getChildAt(i).performClick();
        }
        Host.settle();
    }

    private static void click(View view) {
        view.performClick();
        Host.settle();
    }

    /** Job 9: chosen countries are stored, their push tags follow the switch, and fav_text opens their matches. */
    @Test
    public void favouritesStoredTaggedAndOpenTheirMatches() throws Exception {
        // Deletes every push tag left from earlier runs, one key at a time, so the tag assertions
        // below start from an empty set.
        for (Iterator<String> keys = OneSignal.getTags().keys(); keys.hasNext(); ) OneSignal.deleteTags(Arrays.asList(keys.next()));
        HomeActivity home = launchHome();
        openScreen(home, R.id.menu_favorites);
        View choice = screen(home, FavoriteFragment.class).getView();
        // Before any choice the error view shows and fav_text stays hidden; after the picks the
        // error view hides and the notification card shows.
        assertEquals(View.VISIBLE, choice.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.fav_text).getVisibility());
        ChipsInput chips = choice.findViewById(R.id.chip_input);
        pick(chips, "spa", "Spain");
        pick(chips, "MOR", "Morocco");
        // Teams are stored in the order they were picked.
        assertEquals(Arrays.asList("Spain", "Morocco"), SharedPrefs.getFavouriteTeams());
        assertEquals(View.GONE, choice.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.VISIBLE, choice.findViewById(R.id.notification_card).getVisibility());

        // Notifications start on, so the chosen teams are tagged at once.
        assertEquals("{\"spain\":true,\"morocco\":true}", OneSignal.getTags().toString());
        Switch notifications = choice.findViewById(R.id.notification_switch);
        notifications.setChecked(false);
        // Turning the switch off removes both tags; turning it on again tags the stored teams
        // anew.
        assertEquals(0, OneSignal.getTags().length());
        notifications.setChecked(true);
        assertEquals("{\"spain\":true,\"morocco\":true}", OneSignal.getTags().toString());

        // The chips row's first chip is Spain; clicking it drops Spain from storage and from the
        // tags, leaving Morocco alone.
        click(((ViewGroup) chips.getChildAt(0)).getChildAt(0));
        assertEquals(Arrays.asList("Morocco"), SharedPrefs.getFavouriteTeams());
        assertEquals("{\"morocco\":true}", OneSignal.getTags().toString());
        click(choice.findViewById(R.id.fav_text));
        assertTrue(screen(home, FavoritePageFragment.class).isVisible());
        // The page's spinner has one entry, Morocco, the only team left.
        assertEquals(1, ((Spinner) screen(home, FavoritePageFragment.class).getView().findViewById(R.id.spinner_fav_teams)).getCount());
    }

    /** Job 10: the page lists the favourites; each shows its team's matches; a new choice shows on return. */
    @Test
    public void favouritePageShowsEachTeamsMatches() throws Exception {
        HomeActivity home = launchHome();
        SharedPrefs.addFavouriteTeam("Spain");
        SharedPrefs.addFavouriteTeam("Morocco");
        // The page is reached by event here rather than through the menu.
        EventBus.getDefault().post(new FavoriteRequestedEvent(1));
        Host.settle();
        View page = screen(home, FavoritePageFragment.class).getView();
        Spinner teams = page.findViewById(R.id.spinner_fav_teams);
        assertEquals(2, teams.getCount());
        RecyclerView matches = page.findViewById(R.id.rv_favorite);
        // Position 0 is Spain, the first stored team, whose one match is the draw with Portugal.
        select(teams, 0);
        // Lays the activity out so the recycler has child views for rows() to read.
        Host.layOut(home);
        assertEquals(1, matches.getAdapter().getItemCount());
        assertTrue(rows(matches).get(0), rows(matches).get(0).contains("Portugal 2 - 2 Spain"));
        select(teams, 1);
        Host.layOut(home);
        assertTrue(rows(matches).get(0), rows(matches).get(0).contains("Morocco 1 - 0 Iran"));

        // A refresh answered while the app is away stops spinning on return.
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        // The server holds the answer to the DataRequestEvent until it is released inside
        // leaveAndReturn, so the answer lands while the app is away; on return the refresh spinner
        // must have stopped.
        server.hold();
        EventBus.getDefault().post(new DataRequestEvent(2));
        host.leaveAndReturn(home, () -> {
            server.release();
            Host.settle();
        });
        assertFalse(refresh.isRefreshing());

        // From the page, the select button leads back to the choice screen; adding Peru there and
        // tapping fav_text returns with three teams in the spinner.
        click(page.findViewById(R.id.fav_select_btn));
        FavoriteFragment choice = screen(home, FavoriteFragment.class);
        assertTrue(choice.isVisible());
        pick((ChipsInput) choice.getView().findViewById(R.id.chip_input), "peru", "Peru");
        click(choice.getView().findViewById(R.id.fav_text));
        assertEquals(3, ((Spinner) screen(home, FavoritePageFragment.class).getView().findViewById(R.id.spinner_fav_teams)).getCount());
    }

    /** Job 10: with no favourites the page offers the choice, which opens the favourites screen. */
    @Test
    public void favouritePageWithoutFavouritesLeadsToChoice() throws Exception {
        HomeActivity home = launchHome();
        EventBus.getDefault().post(new FavoriteRequestedEvent(1));
        Host.settle();
        View page = screen(home, FavoritePageFragment.class).getView();
        // With no favourites the filter row hides and the error view carries the message.
        assertEquals(View.GONE, page.findViewById(R.id.filter_layout).getVisibility());
        assertEquals("No Favorites Selected", texts(page.findViewById(R.id.error_view)).get(0));
        click(page.findViewById(R.id.select_fav_btn));
        assertTrue(screen(home, FavoriteFragment.class).isVisible());
    }
}

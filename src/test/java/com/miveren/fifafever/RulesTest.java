/*
 * Checks the helpers the screen tests lean on: the news adapter's ad rows, the favourite-team list
 * in SharedPrefs, DateUtils conversions and day comparisons, and how MatchHolder fills a match
 * card for each status. Inputs are built from JSON through Gson, so the field names in the strings
 * must match the models' serialized names. The ad and favourite tests first assert an empty store,
 * so they depend on SharedPrefs starting with no ads and no favourites.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.app;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miveren.fifafever.fragments.NewsCallback;
import com.miveren.fifafever.models.Ad;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.News;
import com.miveren.fifafever.utils.DateUtils;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.MatchHolder;
import com.miveren.fifafever.views.adapters.NewsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** The rules the jobs rest on. */
public class RulesTest extends AppTestCase {

    /**
     * Builds count News items titled "News 0" to "News <count-1>" by writing a JSON array, with a
     * comma before every element but the first; count 0 gives an empty list.
     */
    private static List<News> news(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) json.append(i == 0 ? "" : ",").append("{\"title\":\"News ").append(i).append("\"}");
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<News>>() { }.getType());
    }

    /**
     * Positions whose view type is 1, which the test counts as ad rows; view type 0 is the news
     * row created further down.
     */
    private static List<Integer> adRows(NewsAdapter adapter) {
        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItemViewType(i) == 1) ads.add(i);
        return ads;
    }

    @Test
    public void newsAdapterPutsAnAdRowAtEveryFifthPositionWhenAdsAreStored() {
        NewsCallback ignore = new NewsCallback() {
            public void onNewsSelected(int position) { }
        };
        // With no ad stored, 12 news give exactly 12 rows and none of type 1.
        NewsAdapter plain = new NewsAdapter(ignore);
        plain.updateNewsList(news(12));
        assertEquals(12, plain.getItemCount());
        assertTrue(adRows(plain).isEmpty());

        SharedPrefs.setAd(new Gson().<List<Ad>>fromJson("[{\"id\":1,\"app_id\":\"1\"}]", new TypeToken<List<Ad>>() { }.getType()));
        // A new adapter is made after the ad is stored, so the test does not depend on an existing
        // adapter noticing the change.
        NewsAdapter withAds = new NewsAdapter(ignore);
        withAds.updateNewsList(news(5));
        // Five news give no ad row at all, so an ad at position 5 only appears once a news row
        // would follow it.
        assertEquals(5, withAds.getItemCount());
        withAds.updateNewsList(news(12));
        // Worked layout for 12 news: rows 0-4 hold news 0-4, row 5 an ad, rows 6-9 news 5-8, row
        // 10 an ad, rows 11-13 news 9-11, giving 14 rows.
        assertEquals(14, withAds.getItemCount());
        assertEquals(Arrays.asList(5, 10), adRows(withAds));
        // One news-type holder is created and rebound, so each bind must overwrite the title set
        // by the previous one.
        RecyclerView.ViewHolder row = withAds.onCreateViewHolder(new FrameLayout(app()), 0);
        // Row 11 lies below two ads, so it must map back to news index 11 - 2 = 9.
        withAds.onBindViewHolder(row, 11);
        assertEquals("News 9", ((TextView) row.itemView.findViewById(R.id.news_title)).getText().toString());
        // Four news rows follow each ad, so 14 news need a third ad and end on the last one.
        withAds.updateNewsList(news(14));
        assertEquals(Arrays.asList(5, 10, 15), adRows(withAds));
        // With ads at 5, 10 and 15 there are 17 rows; row 16 must map to news 16 - 3 = 13.
        withAds.onBindViewHolder(row, withAds.getItemCount() - 1);
        assertEquals("News 13", ((TextView) row.itemView.findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void favouritesKeepOneOfEachUntilCleared() {
        // Adding Spain twice keeps a single entry in its first position. Clearing gives null, the
        // same as never having stored any, rather than an empty list.
        assertNull(SharedPrefs.getFavouriteTeams());
        SharedPrefs.addFavouriteTeam("Spain");
        SharedPrefs.addFavouriteTeam("Peru");
        SharedPrefs.addFavouriteTeam("Spain");
        assertEquals(Arrays.asList("Spain", "Peru"), SharedPrefs.getFavouriteTeams());
        SharedPrefs.removeFavouriteTeam("Spain");
        assertEquals(Arrays.asList("Peru"), SharedPrefs.getFavouriteTeams());
        SharedPrefs.removeAllFavouriteTeams();
        assertNull(SharedPrefs.getFavouriteTeams());
    }

    @Test
    public void datesKeepTheirHourAndCompareByCalendarDay() {
        Date afternoon = new GregorianCalendar(2018, Calendar.JUNE, 14, 15, 30, 45).getTime();
        // The method is given epoch seconds (milliseconds / 1000), and the result equals 15:30:00,
        // so seconds are dropped while hour and minute stay in the local zone.
        assertEquals(new GregorianCalendar(2018, Calendar.JUNE, 14, 15, 30).getTime(), DateUtils.getDateFromMillis(afternoon.getTime() / 1000));
        Date morning = new GregorianCalendar(2018, Calendar.JUNE, 14, 0, 5).getTime();
        // 00:05 and 15:30 on one date count as the same day, and the same date a year later does
        // not, so the year takes part. A null date gives false rather than throwing.
        assertTrue(DateUtils.isSameDay(morning, afternoon));
        assertFalse(DateUtils.isSameDay(afternoon, new GregorianCalendar(2019, Calendar.JUNE, 14, 15, 30).getTime()));
        assertFalse(DateUtils.isSameDay(null, afternoon));
        Date newYear = new GregorianCalendar(2019, Calendar.JANUARY, 1, 10, 0).getTime();
        Date lastDay = new GregorianCalendar(2018, Calendar.DECEMBER, 31, 23, 0).getTime();
        // isAnotherDay is directional: it is true when the first date falls on a later day than
        // the second, here across a year change, and false the other way round.
        assertTrue(DateUtils.isAnotherDay(newYear, lastDay));
        assertFalse(DateUtils.isAnotherDay(lastDay, newYear));
        // Parsing expects a numeric zone offset such as +0300; a trailing literal Z is not
        // accepted and yields null instead of an exception.
        assertNotNull(DateUtils.getDate("2018-06-14T15:30:00+0300"));
        assertNull(DateUtils.getDate("2018-06-14T15:30:00Z"));
    }

    /**
     * Merges the given fields into a fixed Spain v Iran match (home score 1, Group B), so each
     * call varies only status, minute or time.
     */
    private static void bind(MatchHolder holder, String json) {
        holder.setDataToViews(new Gson().fromJson("{\"homeName\":\"Spain\",\"awayName\":\"Iran\",\"homeScore\":1,"
                + "\"group\":\"Group B\",\"id\":\"386853\"," + json + "}", Matches.Match.class));
    }

    @Test
    public void matchCardShowsScoreAndClockOrKickOffByStatus() {
        // Inflated with a parent for its layout params but not attached, so the card's views can
        // be read straight away.
        View card = LayoutInflater.from(app()).inflate(R.layout.match_row, new FrameLayout(app()), false);
        MatchHolder holder = new MatchHolder(card);
        TextView clock = card.findViewById(R.id.txt_match_date);
        // Status 1 counts as in play: a numeric minute gets " Minutes" appended, and the versus
        // block is hidden in favour of the score.
        bind(holder, "\"status\":1,\"minute\":\"67\"");
        assertEquals("67 Minutes", clock.getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.txt_score_home)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.versus_layout).getVisibility());
        // A non-numeric minute such as HalfTime is shown as it stands, and status 2 with fulltime
        // is shown the same way.
        bind(holder, "\"status\":1,\"minute\":\"HalfTime\"");
        assertEquals("HalfTime", clock.getText().toString());
        bind(holder, "\"status\":2,\"minute\":\"fulltime\"");
        assertEquals("fulltime", clock.getText().toString());
        // For status 0 the clock shows the kick-off, given in epoch seconds, as day, month name,
        // year and 24-hour time in the local zone, and the score block gives way to the versus
        // block.
        long kickOff = new GregorianCalendar(2018, Calendar.JUNE, 20, 21, 0).getTimeInMillis() / 1000;
        bind(holder, "\"status\":0,\"time\":" + kickOff);
        assertEquals("20 June 2018 21:00", clock.getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.versus_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.score_layout).getVisibility());
    }
}

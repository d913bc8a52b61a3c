/*
 * Checks that each of the five network clients ends a request in success() or failure(), and that
 * on success the app's caching hook has already stored the answer. callEachClient enqueues one
 * request per client, settles the host so the callbacks have run, then sorts the recorded outcomes
 * so the comparison does not depend on the order the answers arrive in. The test switches the
 * server's failure mode between rounds and expects every client to report failure in each failing
 * round.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;

import com.miveren.fifafever.models.GoalDetails;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.News;
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.network.ApiClient;
import com.miveren.fifafever.network.MatchStatsDetails.StatsDetailsClient;
import com.miveren.fifafever.network.livematch.LiveMatchClient;
import com.miveren.fifafever.network.news.NewsClient;
import com.miveren.fifafever.network.standings.StandingsClient;
import com.miveren.fifafever.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import standin.Host;

/**
 * The clients' callbacks: a success runs the caching hook before success(); an error answer
 * calls failure(), a 401 too; a broken answer calls failure().
 */
public class ClientsTest extends AppTestCase {

    /**
     * Shared by all callbacks of a round and cleared at its start, so one round's outcomes never
     * mix with the next round's.
     */
    private final List<String> outcomes = new ArrayList<>();

    /** One call through each client; success records what its hook has cached by then. */
    private List<String> callEachClient() {
        outcomes.clear();
        NewsClient.getClient().getNews().enqueue(new NewsClient.Callback<List<News>>() {
            // Counts the cache rather than the argument, so the 7 proves the hook stored the news
            // before success() ran.
            public void success(List<News> news) { outcomes.add("news " + SharedPrefs.getNews().size()); }
            public void failure(Error error) { outcomes.add("news failed"); }
        });
        ApiClient.getClient().getRecords().enqueue(new ApiClient.Callback<RecordResponse>() {
            public void success(RecordResponse records) { outcomes.add("records " + SharedPrefs.getRecords().getRecords().size()); }
            public void failure(Error error) { outcomes.add("records failed"); }
        });
        StandingsClient.getClient().getMatches().enqueue(new StandingsClient.Callback<Matches>() {
            public void success(Matches matches) { outcomes.add("matches " + SharedPrefs.getMatches().getMatches().size()); }
            public void failure(Error error) { outcomes.add("matches failed"); }
        });
        // The current time is passed in seconds by dividing the milliseconds by 1000.
        LiveMatchClient.getClient().getLiveMatches(System.currentTimeMillis() / 1000, 10, 1).enqueue(new LiveMatchClient.Callback<LiveMatchResponse>() {
            public void success(LiveMatchResponse live) { outcomes.add("live " + SharedPrefs.getLiveMatches().getLiveMatches().size()); }
            public void failure(Error error) { outcomes.add("live failed"); }
        });
        StatsDetailsClient.getClient().getGoalDetails(1).enqueue(new StatsDetailsClient.Callback<GoalDetails>() {
            // Goal details are counted from the answer itself, since this callback reads no cache.
            public void success(GoalDetails goals) { outcomes.add("goals " + goals.getGoalsDetails().size()); }
            public void failure(Error error) { outcomes.add("goals failed"); }
        });
        // Settles the host so the enqueued callbacks have run before the outcomes are read.
        Host.settle();
        List<String> sorted = new ArrayList<>(outcomes);
        // Sorting makes the check order-free: for example "goals 3" sorts before "live 8",
        // "matches 8", "news 7" and "records 5".
        java.util.Collections.sort(sorted);
        return sorted;
    }

    @Test
    public void callbacksCacheOnSuccessAndReportFailures() {
        assertEquals("[goals 3, live 8, matches 8, news 7, records 5]", callEachClient().toString());
        // A 500 answer must reach failure() in every client.
        server.failWith(500);
        assertEquals("[goals failed, live failed, matches failed, news failed, records failed]", callEachClient().toString());
        // A 401 is checked on its own, as the class comment notes, and must also end in failure().
        server.failWith(401);
        assertEquals("[goals failed, live failed, matches failed, news failed, records failed]", callEachClient().toString());
        // The broken-answer case of the class comment; each client must still report failure
        // rather than throw.
        server.failWith(-1);
        assertEquals("[goals failed, live failed, matches failed, news failed, records failed]", callEachClient().toString());
    }
}

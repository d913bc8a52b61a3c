/*
 * Caches app data on the device between sessions. Each setter serialises a model with Gson and
 * stores it, and each getter deserialises it again, so every read returns a new object rather than
 * a shared one. Favourite teams are a list of codes that the add and remove helpers edit by
 * reading, changing and rewriting it. Stadiums and teams have no keys of their own and are read
 * out of the stored Data. Every access fetches the preferences through
 * WorldCupApp.getAppContext(), so that must return a usable context before any call.
 */
package com.miveren.fifafever.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.miveren.fifafever.WorldCupApp;
import com.miveren.fifafever.models.Ad;
import com.miveren.fifafever.models.Data;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.News;
import com.miveren.fifafever.models.PointsTable;
import com.miveren.fifafever.models.RecordResponse;
import com.miveren.fifafever.models.Stadium;
import com.miveren.fifafever.models.Team;
import com.miveren.fifafever.models.TopScorerResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Each value is kept as a JSON string under its own key in a private preferences file named after
 * the package. Getters return null when nothing has been stored under their key. The notification
 * switch alone is a boolean.
 */
public class SharedPrefs {
    private static final String DATA = "data";
    private static final String NEWS = "news";
    private static final String RECORDS = "records";
    private static final String LIVE_MATCHES = "live";
    private static final String MATCHES = "matches";
    private static final String PLAYER_STATS = "player-stats";
    private static final String FAV_TEAMS = "fav-teams";
    private static final String POINTS_TABLE = "points-table";
    private static final String AD = "ad";
    private static final String NOTIFICATIONS = "notifications";
    /**
     * Generic list types are captured with TypeToken because type erasure would otherwise hide the
     * element class from Gson, and list items would come back as generic maps instead of model
     * objects.
     */
    private static final Type AD_TYPE = new TypeToken<List<Ad>>() {
    }.getType();

    private static final Type LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();

    private static final Type POINTS_TABLE_TYPE = new TypeToken<List<PointsTable>>() {
    }.getType();

    private static final Type NEWS_TYPE = new TypeToken<List<News>>() {
    }.getType();

    private SharedPrefs() {
    }

    /**
     * Looked up on each call rather than cached; the framework hands back the same instance for
     * the same file name.
     */
    private static SharedPreferences getPreferences() {
        Context context = WorldCupApp.getAppContext();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static Data getData() {

        // Storing a null model writes the JSON text null, which also reads back as null.
        return new Gson().fromJson(getPreferences().getString(DATA, null), Data.class);
    }

    public static void setData(Data data) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(DATA, new Gson().toJson(data));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called straight after already sees the new value.
        editor.apply();
    }

    public static void setTopScorer(TopScorerResponse topScorer) {
        // The log line calls size() on the scorer list. If topScorer or its list is null, this
        // throws before anything is stored.
        Log.d("devlog", "TOP SCORER" + topScorer.getTopScorers().size());
        SharedPreferences.Editor editor = getPreferences().edit();
        // Kept under the player-stats key, which is where getTopScorers reads it.
        editor.putString(PLAYER_STATS, new Gson().toJson(topScorer));
        editor.apply();
    }

    public static List<News> getNews() {
        return new Gson().fromJson(getPreferences().getString(NEWS, null), NEWS_TYPE);
    }

    public static void setNews(List<News> news) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(NEWS, new Gson().toJson(news, NEWS_TYPE));
        editor.apply();
    }

    public static TopScorerResponse getTopScorers() {
        return new Gson().fromJson(getPreferences().getString(PLAYER_STATS, null), TopScorerResponse.class);
    }

    public static RecordResponse getRecords() {
        return new Gson().fromJson(getPreferences().getString(RECORDS, null), RecordResponse.class);
    }

    public static void setRecords(RecordResponse record) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(RECORDS, new Gson().toJson(record));
        editor.apply();
    }

    public static Matches getMatches() {
        return new Gson().fromJson(getPreferences().getString(MATCHES, null), Matches.class);
    }

    public static void setMatches(Matches matches) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(MATCHES, new Gson().toJson(matches));
        editor.apply();
    }

    public static void setLiveMatches(LiveMatchResponse liveMatches) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(LIVE_MATCHES, new Gson().toJson(liveMatches));
        editor.apply();
    }

    public static LiveMatchResponse getLiveMatches() {
        return new Gson().fromJson(getPreferences().getString(LIVE_MATCHES, null), LiveMatchResponse.class);
    }

    public static List<Stadium> getStadiums() {
        // Each getData call parses the stored JSON again, so a non-null result here costs two
        // parses.
        if (getData() != null) {
            return getData().getStadiums();
        }
        return null;
    }

    public static List<Team> getTeams() {
        if (getData() != null) {
            return getData().getTeams();
        }
        return null;
    }


    /**
     * Example: with ["A"] stored, adding "A" rewrites the same list and adding "B" stores
     * ["A","B"]. With nothing stored, a new one-item list is saved.
     */
    public static void addFavouriteTeam(String favTeamCode) {
        List<String> favTeams = getFavouriteTeams();
        if (favTeams != null) {
            if (!favTeams.contains(favTeamCode)) {
                favTeams.add(favTeamCode);
            }
        } else {
            favTeams = new ArrayList<>();
            favTeams.add(favTeamCode);
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(FAV_TEAMS, new Gson().toJson(favTeams, LIST_TYPE));
        editor.apply();
    }

    /**
     * Replaces the stored list outright instead of merging with it. A null list leaves the stored
     * one untouched.
     */
    public static void addFavouriteTeams(List<String> favTeams) {
        if (favTeams != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(FAV_TEAMS, new Gson().toJson(favTeams, LIST_TYPE));
            editor.apply();
        }
    }

    public static List<PointsTable> getPointsTable() {
        return new Gson().fromJson(getPreferences().getString(POINTS_TABLE, null), POINTS_TABLE_TYPE);
    }

    public static void setPointsTable(List<PointsTable> pointsTable) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(POINTS_TABLE, new Gson().toJson(pointsTable, POINTS_TABLE_TYPE));
        editor.apply();
    }

    public static List<String> getFavouriteTeams() {
        return new Gson().fromJson(getPreferences().getString(FAV_TEAMS, null), LIST_TYPE);
    }

    /**
     * Nothing is written when no list is stored or the code is not in it. remove(Object) takes out
     * only the first match, which is the only one when entries came through addFavouriteTeam.
     */
    public static void removeFavouriteTeam(String favTeamCode) {
        List<String> favTeams = getFavouriteTeams();
        if (favTeams != null) {
            if (favTeams.contains(favTeamCode)) {
                favTeams.remove(favTeamCode);
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString(FAV_TEAMS, new Gson().toJson(favTeams, LIST_TYPE));
                editor.apply();
            }
        }
    }

    public static void removeAllFavouriteTeams() {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Putting null is the same as removing the key. getFavouriteTeams then returns null, and
        // the next addFavouriteTeam starts a new list.
        editor.putString(FAV_TEAMS, null);
        editor.apply();
    }

    public static void setAd(List<Ad> ad) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(AD, new Gson().toJson(ad, AD_TYPE));
        editor.apply();
    }

    public static List<Ad> getAds() {
        return new Gson().fromJson(getPreferences().getString(AD, null), AD_TYPE);
    }

    /**
     * The favourites' notification switch, on until the user turns it off.
     */
    public static boolean getNotificationsOn() {
        return getPreferences().getBoolean(NOTIFICATIONS, true);
    }

    public static void setNotificationsOn(boolean on) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(NOTIFICATIONS, on);
        editor.apply();
    }
}

/*
 * Hosts the top-level screens in one container and answers the events the screens post. onCreate
 * sets the layout, binds the views, sets up the toolbar and overflow menu, and registers on the
 * default EventBus; on a fresh start it also shows the home screen, fetches the house ads and runs
 * the three data loads, and onDestroy unregisters. showScreen is the one path by which any screen
 * becomes visible, and it keys screens by class name, so the manager holds at most one screen of
 * each class. The network callbacks post only a status event, never the data itself.
 */
package com.miveren.fifafever.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import butterknife.ButterKnife;

import com.miveren.fifafever.R;
import com.miveren.fifafever.activities.base.BaseActivity;
import com.miveren.fifafever.fragments.ContactUsFragment;
import com.miveren.fifafever.fragments.FavoriteFragment;
import com.miveren.fifafever.fragments.FavoritePageFragment;
import com.miveren.fifafever.fragments.HomeFragment;
import com.miveren.fifafever.fragments.MatchesPageFragment;
import com.miveren.fifafever.fragments.PointsTableFragment;
import com.miveren.fifafever.fragments.StadiumsFragment;
import com.miveren.fifafever.fragments.StatsFragment;
import com.miveren.fifafever.fragments.TeamsFragment;
import com.miveren.fifafever.fragments.VideosFragment;
import com.miveren.fifafever.models.Ad;
import com.miveren.fifafever.models.Data;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.events.DataFetchedEvent;
import com.miveren.fifafever.models.events.DataRequestEvent;
import com.miveren.fifafever.models.events.FavoriteRequestedEvent;
import com.miveren.fifafever.models.events.LiveMatchFetchEvent;
import com.miveren.fifafever.network.ApiClient;
import com.miveren.fifafever.network.livematch.LiveMatchClient;
import com.miveren.fifafever.network.standings.StandingsClient;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.CustomAdView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher. It holds the top-level screens, switching them by hide and show from the overflow
 * menu, and answers the screens' data requests: each load fills its client's cache, and an event
 * tells the screens to read it.
 */
public class HomeActivity extends BaseActivity {

    /**
     * The banner looked up in onCreate; both ad callbacks call its loadAds, so it must be set
     * before loadAds runs, which the order in onCreate keeps.
     */
    private CustomAdView customAdView;

    /**
     * A plain intent with no extras, since this activity reads none.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutResourceID());
        ButterKnife.bind(this);
        handleToolbar();
        // Must run after handleToolbar, which hides the overflow icon; in the other order the menu
        // icon would stay hidden.
        setUpMenu();
        customAdView = findViewById(R.id.custom_ad_view);
        // Makes onFavoriteRequested and onDataRequested receive the events the screens post; it is
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // After recreation the fragment manager restores the screens and these steps are skipped,
        // so the loads are not repeated.
        if (savedInstanceState == null) {
            showScreen(HomeFragment.newInstance(), getString(R.string.app_name));
            // The match screens read only the cache, so the loads run once as the app comes up.
            loadAds();
            // Direct calls with statuses 0, 1 and 2 run the same code that a screen reaches by
            // posting a DataRequestEvent.
            onDataRequested(new DataRequestEvent(0));
            onDataRequested(new DataRequestEvent(1));
            onDataRequested(new DataRequestEvent(2));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_home;
    }

    @Override
    protected String setActionBarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }

    /**
     * Builds a new PopupMenu on each tap of the icon, anchored to it.
     */
    private void setUpMenu() {
        popupIcon.setVisibility(View.VISIBLE);
        popupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu = new PopupMenu(HomeActivity.this, popupIcon);
                menu.inflate(R.menu.home_menu);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The item's title becomes the action bar title.
                        showScreen(createScreen(item.getItemId()), item.getTitle().toString());
                        return true;
                    }
                });
                menu.show();
            }
        });
    }

    /**
     * Maps a menu id to a new screen; any unknown id falls back to the home screen.
     */
    private Fragment createScreen(int menuItemId) {
        switch (menuItemId) {
            case R.id.menu_matches:
                return MatchesPageFragment.newInstance();
            case R.id.menu_favorites:
                return FavoriteFragment.newInstance();
            case R.id.menu_points_table:
                return PointsTableFragment.newInstance();
            case R.id.menu_stats:
                return StatsFragment.newInstance();
            case R.id.menu_teams:
                return TeamsFragment.newInstance();
            case R.id.menu_stadiums:
                return StadiumsFragment.newInstance();
            case R.id.menu_videos:
                return VideosFragment.newInstance();
            case R.id.menu_contact_us:
                return ContactUsFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    /**
     * Hides every screen and shows the one of the given class, adding it the first time. A screen
     * stays alive while hidden, so it keeps its state and its event subscriptions.
     */
    private void showScreen(Fragment screen, String title) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every fragment the manager holds; the new screen is not among them yet.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.hide(fragment);
        }
        // The tag is the class name, so a second pick of Matches makes a new MatchesPageFragment,
        // finds the one added before under the same tag and shows that instead, dropping the new
        // instance and keeping the old one's state.
        String tag = screen.getClass().getName();
        Fragment shown = fragmentManager.findFragmentByTag(tag);
        if (shown == null) {
            transaction.add(R.id.container, screen, tag);
        } else {
            transaction.show(shown);
        }
        // The commit runs later on the main thread, while the title changes at once.
        transaction.commit();
        actionBarTitle.setText(title);
    }

    /**
     * 1 shows the favourite teams' matches, 2 the choice of favourites.
     */
    @Subscribe
    public void onFavoriteRequested(FavoriteRequestedEvent event) {
        // Status 1 removes any existing page and adds a new one, rather than showing the old one.
        if (event.getStatus() == 1) {
            // The page reads the favourites when its view is made, so a new one shows the current
            // choice.
            Fragment page = getSupportFragmentManager().findFragmentByTag(FavoritePageFragment.class.getName());
            if (page != null) {
                // commitNow finishes the removal before showScreen looks up the tag; with a plain
                // commit the lookup would still find the old page and only show it again.
                getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            }
            showScreen(FavoritePageFragment.getInstance(), getString(R.string.menu_favorites));
        } else if (event.getStatus() == 2) {
            // Status 2 reuses the FavoriteFragment if one was added before.
            showScreen(FavoriteFragment.newInstance(), getString(R.string.menu_favorites));
        }
    }

    /**
     * 0 loads the stadiums and teams, 1 the live dashboard, 2 all matches.
     */
    @Subscribe
    public void onDataRequested(DataRequestEvent event) {
        // Status 0 posts SUCCESS for a body, NO_DATA for a null body and ERROR on failure.
        if (event.getStatus() == 0) {
            ApiClient.getClient().getData().enqueue(new ApiClient.Callback<Data>() {
                @Override
                public void success(Data data) {
                    EventBus.getDefault().post(new DataFetchedEvent(data != null ? DataFetchedEvent.SUCCESS : DataFetchedEvent.NO_DATA));
                }

                @Override
                public void failure(Error error) {
                    EventBus.getDefault().post(new DataFetchedEvent(DataFetchedEvent.ERROR));
                }
            });
        } else if (event.getStatus() == 1) {
            // The time goes in seconds: getTime gives milliseconds, so 1,000,000,000,000 ms is
            // sent as 1,000,000,000.
            LiveMatchClient.getClient().getLiveMatches(new Date().getTime() / 1000, 10, 1).enqueue(new LiveMatchClient.Callback<LiveMatchResponse>() {
                @Override
                public void success(LiveMatchResponse response) {
                    // SUCCESS is posted whatever the body holds, unlike status 2, which checks for
                    // an empty list.
                    EventBus.getDefault().post(new LiveMatchFetchEvent(LiveMatchFetchEvent.SUCCESS));
                }

                @Override
                public void failure(Error error) {
                    EventBus.getDefault().post(new LiveMatchFetchEvent(LiveMatchFetchEvent.ERROR));
                }
            });
        } else if (event.getStatus() == 2) {
            // Statuses 1 and 2 both post LiveMatchFetchEvent, so a listener can't tell from the
            // event which load finished.
            StandingsClient.getClient().getMatches().enqueue(new StandingsClient.Callback<Matches>() {
                @Override
                public void success(Matches matches) {
                    // A null body, a null list and an empty list all count as NO_DATA.
                    boolean empty = matches == null || matches.getMatches() == null || matches.getMatches().isEmpty();
                    EventBus.getDefault().post(new LiveMatchFetchEvent(empty ? LiveMatchFetchEvent.NO_DATA : LiveMatchFetchEvent.SUCCESS));
                }

                @Override
                public void failure(Error error) {
                    EventBus.getDefault().post(new LiveMatchFetchEvent(LiveMatchFetchEvent.ERROR));
                }
            });
        }
    }

    /**
     * Stores the house ads for the ad rows and the banner; on failure the banner shows the ads of
     * an earlier run.
     */
    private void loadAds() {
        // The ad_app_id string is parsed as an int, so a non-numeric value throws
        // NumberFormatException here, before any request is made.
        ApiClient.getClient().getCustomAds(Integer.parseInt(getString(R.string.ad_app_id))).enqueue(new ApiClient.Callback<List<Ad>>() {
            @Override
            public void success(List<Ad> ads) {
                // A null body keeps the list stored earlier, just as a failure does.
                if (ads != null) {
                    SharedPrefs.setAd(ads);
                }
                customAdView.loadAds();
            }

            @Override
            public void failure(Error error) {
                customAdView.loadAds();
            }
        });
    }
}

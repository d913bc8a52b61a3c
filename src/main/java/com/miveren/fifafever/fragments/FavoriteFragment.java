/*
 * Lets the user pick favourite teams as chips from a country list, stores them in shared
 * preferences and, while notifications are on, mirrors them as OneSignal tags. onViewCreated loads
 * matches from the preference cache or the standings API, then restores the saved favourites into
 * the chip input; from then on every chip added or removed rewrites the stored list and the tags.
 * The refresh gesture and the error view's retry both rerun the same fetch, and the favourites
 * link posts an event for the home screen.
 */
package com.miveren.fifafever.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.Matches;
import com.miveren.fifafever.models.events.FavoriteRequestedEvent;
import com.miveren.fifafever.network.standings.StandingsClient;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.utils.Utils;
import com.onesignal.OneSignal;
import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.model.Chip;
import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import tr.xip.errorview.ErrorView;

/**
 * This class handles the favorites that are selection of chips from the chips view.
 */
public class FavoriteFragment extends BaseFragment {
    /**
     * Matches from the cache or the API; it starts empty, so matching before a load finds nothing.
     */
    private List<Matches.Match> matches = new ArrayList<>();
    /**
     * Labels of the current favourites, rebuilt from the chips on each change.
     */
    private List<String> favoriteCountries = new ArrayList<>();

    @BindView(R.id.chip_input)
    ChipsInput favoriteChipInput;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.parent_layout)
    ViewGroup parentLayout;
    @BindView(R.id.fav_text)
    ViewGroup favText;
    @BindView(R.id.notification_card)
    CardView notificationCard;
    @BindView(R.id.notification_switch)
    Switch notificationSwitch;

    /**
     * Default Method to return Instance of FavoriteFragment
     *
     * @return FavoriteFragment Instance
     */
    public static Fragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cached matches, fetchData restores favourites synchronously, so those steps run
        // before the country list is set and before setUpNotificationSwitch loads the stored
        // switch state.
        fetchData();
        getInputChip();
        setUpErrorView();
        setUpRefreshLayout();
        setUpNotificationSwitch();
    }


    /**
     * Set ups error view retry
     */
    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });
    }

    /**
     * Set up on refresh listener to refresh view
     */
    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    /**
     * Post the event to change the fragment in Home Screen
     */
    @OnClick(R.id.fav_text)
    void getMatchesForFavorites() {
        EventBus.getDefault().post(new FavoriteRequestedEvent(1));
    }

    /**
     * Fetch Favorite Fragment Data (Shared Preference + Api)
     */
    private void fetchData() {
        // Resets to the loading state first, because an earlier error or no-data view hides the
        // refresh layout.
        parentLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        errorView.setVisibility(View.GONE);

        Matches cachedMatches = SharedPrefs.getMatches();
        // A null or empty cache goes to the network; any cached match list is used as it is, with
        // no request.
        if (cachedMatches == null || cachedMatches.getMatches().isEmpty()) {

            StandingsClient.getClient().getMatches().enqueue(new StandingsClient.Callback<Matches>() {
                @Override
                public void success(Matches matches) {
                    // Nothing to show if the screen closed while the request ran.
                    if (getView() == null) return;

                    refreshLayout.setRefreshing(false);
                    // An empty API result shows the no-data view and leaves the previous matches
                    // unchanged.
                    if (!matches.getMatches().isEmpty()) {
                        FavoriteFragment.this.matches = matches.getMatches();
                        getFavoritesSelected();
                    } else {
                        showNoDataView();
                    }
                }

                @Override
                public void failure(Error error) {
                    if (getView() == null) return;
                    refreshLayout.setRefreshing(false);
                    // The cache is read again here rather than reusing cachedMatches, which was
                    // null or empty when the request started.
                    Matches storedMatches = SharedPrefs.getMatches();
                    if (storedMatches == null || storedMatches.getMatches().isEmpty()) {
                        showErrorView();
                    } else {
                        matches = storedMatches.getMatches();
                        getFavoritesSelected();
                    }

                }
            });
        } else {
            refreshLayout.setRefreshing(false);
            matches = cachedMatches.getMatches();
            getFavoritesSelected();
        }
    }

    /**
     * Sets up the chip input with the list of countries
     */
    private void getInputChip() {
        List<Chip> chips = new ArrayList<>();
        // Each country becomes a chip, with the country name passed for both constructor
        // arguments.
        for (String country : Utils.getCountries()) {
            chips.add(new Chip(country, country));
        }
        favoriteChipInput.setFilterableList(chips);
    }

    /**
     * Fetch the favorites and set it to the chip input
     */
    private void getFavoritesSelected() {

        // The same list object is handed to the listener below, so later calls read whatever it
        // holds when chips change.
        final List favoritesSelected = favoriteChipInput.getSelectedChipList();
        List<String> selectedLabel = SharedPrefs.getFavouriteTeams();
        // Saved favourites are loaded only when nothing is selected yet, so a refresh does not add
        // them a second time.
        if (favoritesSelected.size() == 0 && selectedLabel != null) {
            favoriteCountries.clear();
            for (String label : selectedLabel) {
                favoriteCountries.add(label);
                Chip chip = new Chip(label, label);
                favoritesSelected.add(chip);
            }
        }
        // Applied once now so that the stored list, the tags and the empty view match the restored
        // chips before any user change.
        getFavoriteCountries(favoritesSelected, favoritesSelected.size());
        favoriteChipInput.addChipsListener(new ChipsInput.ChipsListener() {
            @Override
            public void onChipAdded(ChipInterface chip, int newSize) {
                // newSize sets how many entries of the shared list are read.
                getFavoriteCountries(favoritesSelected, newSize);
            }

            @Override
            public void onChipRemoved(ChipInterface chip, int newSize) {
                getFavoriteCountries(favoritesSelected, newSize);
            }

            @Override
            public void onTextChanged(CharSequence text) {

            }
        });

    }

    /**
     * Helper method to handle the favorites
     */
    private void getFavoriteCountries(List<Chip> chips, int size) {
        // The empty-state view follows the list's own size, while the loop below reads the first
        // size entries; for example, a list [Brazil, Spain] with size 2 stores exactly Brazil and
        // Spain.
        emptyFavorite(chips);
        // With notifications on, the old favourites' tags go and the new ones are sent.
        if (notificationSwitch.isChecked()) deleteTags();
        // This must come after deleteTags, which reads the old teams from shared preferences to
        // know which tags to remove. The stored list is then rewritten in full: with [Brazil]
        // saved and chips [Brazil, Spain], storage is cleared and both are written back.
        SharedPrefs.removeAllFavouriteTeams();
        favoriteCountries.clear();
        for (int i = 0; i < size; i++) {
            favoriteCountries.add(chips.get(i).getLabel());
            SharedPrefs.addFavouriteTeam(chips.get(i).getLabel());
        }
        // Tags are sent after the new list is stored, because setTags reads the teams from shared
        // preferences.
        if (notificationSwitch.isChecked()) setTags();
        onTeamItemSelected();
    }

    /**
     * If the favorites are empty then empty favorites
     */
    private void emptyFavorite(List<Chip> list) {
        // An empty selection replaces the favourites area with a no-favourites message and hides
        // the favourites link and the notification card.
        if (list.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setRetryVisible(false);
            errorView.setTitle(getString(R.string.no_fav));
            errorView.setSubtitle(getString(R.string.no_fav_subtitle));
            errorView.setImageVisible(false);
            favText.setVisibility(View.GONE);
            notificationCard.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            favText.setVisibility(View.VISIBLE);
            notificationCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For each favourite team, collects the matches where it plays at home or away, comparing
     * names without regard to case; a match between two favourites is collected twice.
     */
    private void onTeamItemSelected() {
        List<Matches.Match> matchList = new ArrayList<>();
        for (String team : favoriteCountries) {
            for (Matches.Match match : matches) {
                if (match.getHomeTeamName().equalsIgnoreCase(team) || match.getAwayTeamName().equalsIgnoreCase(team))
                    matchList.add(match);
            }
        }
    }

    /**
     * If error
     */
    private void showErrorView() {
        // Unlike showNoDataView, this shows the retry button and a subtitle, and retry reruns
        // fetchData.
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(true);
        errorView.setSubtitleVisible(true);
        errorView.setSubtitle(getString(R.string.error));
    }

    /**
     * Show no data favorite
     */
    private void showNoDataView() {
        // Retry and the subtitle are hidden here, so only the title is shown.
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setSubtitle(getString(R.string.no_data));
    }


    /**
     * Set Up Notification Switch
     */
    private void setUpNotificationSwitch() {
        // Checked before the listener is attached, so this initial change sends no tags. The
        // switch shows the stored choice, on until the user turns it off.
        notificationSwitch.setChecked(SharedPrefs.getNotificationsOn());
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The choice is saved before the tags change, so the next visit restores it;
                // turning the switch off deletes the tags for the stored teams.
                SharedPrefs.setNotificationsOn(b);
                if (notificationSwitch.isChecked()) {
                    setTags();
                } else {
                    deleteTags();
                }
            }
        });
    }


    /**
     * Sends the favourite teams as OneSignal tags
     */
    private void setTags() {
        try {
            List<String> selectedCountries = SharedPrefs.getFavouriteTeams();
            if (selectedCountries != null && !selectedCountries.isEmpty()) {

                JSONObject tags = new JSONObject();

                for (String country : selectedCountries) {
                    Log.d("devlog", "" + country);
                    // Tag keys are the lowercased team names with the value true, so Brazil is
                    // sent as brazil: true.
                    tags.put(country.toLowerCase(), true);
                }

                OneSignal.sendTags(tags);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and no tags are sent for that call.
            Log.d("devlog", "ERROR" + e.getMessage());
        }
    }

    /**
     * Deletes the favourite team tags from OneSignal on unchecking the switch
     */
    private void deleteTags() {
        // Reads the stored teams, so it must run before they are removed or replaced.
        List<String> selectedCountries = SharedPrefs.getFavouriteTeams();
        if (selectedCountries != null && !selectedCountries.isEmpty()) {
            // The tags were sent under the lowercased names, so they are deleted under those.
            List<String> tagKeys = new ArrayList<>();
            for (String country : selectedCountries) {
                tagKeys.add(country.toLowerCase());
            }
            OneSignal.deleteTags(tagKeys);
        }
    }
}

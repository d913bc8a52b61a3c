/*
 * Home screen with a news list and a horizontal, one-card-per-swipe strip of live matches. News
 * comes from NewsClient and falls back to news stored in SharedPrefs when the request fails; live
 * matches arrive as LiveMatchEvent on EventBus while the fragment is between onStart and onStop.
 * The fragment also starts LiveScoreService and binds to it, and the bound flag limits the unbind
 * to one call, in onDestroyView or on disconnect. The refresh icon from getRefreshIcon reloads
 * news and starts the service again.
 */
package com.miveren.fifafever.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.customwebtab.CustomChromeTab;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.News;
import com.miveren.fifafever.models.events.LiveMatchEvent;
import com.miveren.fifafever.network.news.NewsClient;
import com.miveren.fifafever.services.LiveScoreService;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.adapters.NewsAdapter;
import com.miveren.fifafever.views.adapters.RecentMatchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tr.xip.errorview.ErrorView;

public class HomeFragment extends BaseFragment implements NewsCallback {

    @BindView(R.id.rv_news)
    RecyclerView newsRecycler;
    @BindView(R.id.rv_live_matches)
    RecyclerView recentMatchesRecycler;
    /**
     * A progress bar shown while news loads; every request result hides it again.
     */
    @BindView(R.id.refresh_layout_bar)
    View refreshLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;

    @BindView(R.id.parent_layout)
    ViewGroup parentLayout;

    private NewsAdapter newsAdapter;
    private RecentMatchAdapter recentMatchAdapter;
    private List<LiveMatchResponse.LiveMatch> liveMatches = new ArrayList<>();
    /**
     * The list last handed to newsAdapter, so onNewsSelected can map an adapter position to an
     * article.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * Null until onServiceConnected runs.
     */
    private LiveScoreService liveScoreService;
    /**
     * Whether serviceConnection is bound on this fragment's context, so that it is unbound once.
     */
    private boolean bound;
    /**
     * onServiceConnected keeps the service instance taken from its binder; onServiceDisconnected
     * drops the binding and stops the service.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs LiveScoreService to return a LiveScoreBinder when bound, or it throws
            // ClassCastException.
            LiveScoreService.LiveScoreBinder binder = (LiveScoreService.LiveScoreBinder) service;
            liveScoreService = (LiveScoreService) binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unbound on the context that bound it, unless the view's end has unbound it.
            if (bound) getContext().unbindService(serviceConnection);
            bound = false;
            liveScoreService.stopSelf();
        }
    };
    private ImageView refreshButton;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before fetchData, because the news callback writes into
        // newsAdapter.
        setUpRecyclerView();
        fetchData();
        enableLiveScoreService();
        setRefreshLayout();
        setUpErrorView();
    }

    private void setUpErrorView() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads only news; live matches keep arriving through events.
                fetchData();
            }
        });
    }

    private void setRefreshLayout() {
        refreshButton = getRefreshIcon();
        refreshButton.setVisibility(View.VISIBLE);
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A manual refresh reloads news and starts the live score service again,
                    // which stays bound.
                    fetchData();
                    enableLiveScoreService();
                }
            });
        }
    }

    /**
     * Keeps the refresh icon in step with this fragment: hidden while the fragment is hidden,
     * shown again when it returns.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (refreshButton != null) {
            if (hidden) refreshButton.setVisibility(View.GONE);
            else refreshButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * startService keeps the service running apart from any binding, while bindService connects
     * this fragment to it; bound takes bindService's result, so a failed bind is never unbound and
     * a later call tries it again. Any exception is only logged, leaving the screen without live
     * scores.
     */
    private void enableLiveScoreService() {
        try {
            Intent intent = LiveScoreService.getInstance(getContext());
            getContext().startService(intent);
            if (!bound) bound = getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }catch (Exception e){
            Log.e("HomeFragment", "live score service not started", e);
        }

    }

    @Override
    public void onDestroyView() {
        // The binding ends with the view that made it.
        if (bound) getContext().unbindService(serviceConnection);
        bound = false;
        super.onDestroyView();
    }

    /**
     * PagerSnapHelper makes the horizontal match list settle on one card per swipe; nested
     * scrolling is turned off on both lists.
     */
    private void setUpRecyclerView() {
        newsAdapter = new NewsAdapter(this);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newsRecycler.setAdapter(newsAdapter);
        newsRecycler.setNestedScrollingEnabled(false);
        recentMatchAdapter = new RecentMatchAdapter();
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recentMatchesRecycler);
        recentMatchesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recentMatchesRecycler.setAdapter(recentMatchAdapter);
        recentMatchesRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Only news is loaded here; live matches depend on the service and its events.
     */
    private void fetchData() {
        fetchNewsData();
    }

    /**
     * Shows the progress bar and content, then enqueues the request, and its callbacks hide the
     * bar and choose a state. An empty success shows the no-data view; a failure falls back to
     * SharedPrefs news and shows the error view only when that is empty too.
     */
    private void fetchNewsData() {
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        parentLayout.setVisibility(View.VISIBLE);
        NewsClient.getClient().getNews().enqueue(new NewsClient.Callback<List<News>>() {
            @Override
            public void success(List<News> news) {
                // Nothing to show if the screen closed while the request ran.
                if (getView() == null) return;
                refreshLayout.setVisibility(View.GONE);
                if (news != null && !news.isEmpty()) {
                    // newsList and the adapter get the same list, keeping their positions aligned.
                    newsList = news;
                    newsAdapter.updateNewsList(newsList);
                } else {
                    showNoDataView();
                }
            }

            @Override
            public void failure(Error e) {
                if (getView() == null) return;
                refreshLayout.setVisibility(View.GONE);
                List<News> newsLocal = SharedPrefs.getNews();
                if (newsLocal != null && !newsLocal.isEmpty()) {
                    newsList = newsLocal;
                    newsAdapter.updateNewsList(newsList);
                } else {
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void onNewsSelected(int position) {
        CustomChromeTab.startChromeTab(getActivity(), newsList.get(position).getLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveMatchEvent event) {
        // A null event or an empty list leaves the previous matches on screen rather than clearing
        // the strip.
        if (null != event && !event.getLiveMatches().isEmpty()) {
            liveMatches = event.getLiveMatches();
            recentMatchAdapter.updateList(event.getLiveMatches());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so live match events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        parentLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setSubtitleVisible(true);
        // Retry must be shown again here because showNoDataView hides it.
        errorView.setRetryVisible(true);
        errorView.setTitle(getString(R.string.error));
    }

    /**
     * Hides the content and shows the error view titled no_data, without retry or subtitle.
     */
    private void showNoDataView() {
        refreshLayout.setVisibility(View.GONE);
        parentLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryVisible(false);
        errorView.setSubtitleVisible(false);
        errorView.setTitle(getString(R.string.no_data));
    }
}

/*
 * Lists news items with an ad row at every fifth position when any ads are stored. The constructor
 * decides once, from SharedPrefs, whether ads exist; getItemViewType, getItemCount and
 * getRealPosition then apply the same LIST_AD_DELTA rule to map row positions to news indexes.
 * News rows get a NewsHolder with the callback, and ad rows get an AdHolder.
 */
package com.miveren.fifafever.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.NewsCallback;
import com.miveren.fifafever.models.Ad;
import com.miveren.fifafever.models.News;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.views.AdHolder;
import com.miveren.fifafever.views.NewsHolder;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * For example, 12 news items give 12 + (12 - 2)/4 = 14 rows, with ads at positions 5 and 10:
     * five news rows come first, then four after each ad.
     */
    private static final int LIST_AD_DELTA = 5;

    private List<News> newsList;
    /**
     * Only compared with zero; the number of ads otherwise plays no part in the layout.
     */
    private int adSize;
    private NewsCallback callback;

    public NewsAdapter(NewsCallback callback){
        this.callback = callback;
        List<Ad> ads = SharedPrefs.getAds();
        if (ads != null && !ads.isEmpty()) {
            adSize = ads.size();
        } else {
            adSize = 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is never an ad, so with ads present, positions 5, 10, 15 and so on are ad
        // rows.
        return (adSize != 0 && position > 0 && position % LIST_AD_DELTA == 0 ? AD : CONTENT);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (viewType == CONTENT) {
            View news = inflater.inflate(R.layout.news_row, parent, false);
            return new NewsHolder(news, callback);
        } else {
            View ad = inflater.inflate(R.layout.ad_row, parent, false);
            return new AdHolder(ad);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are left as inflated; only news rows are filled with data.
        if (getItemViewType(position) == CONTENT) {
            NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.setDataToViews(newsList.get(getRealPosition(position)), getRealPosition(position));
        }
    }

    @Override
    public int getItemCount() {
        if (newsList != null && newsList.size() > 0) {
            // At five news items or fewer no ad fits before the list ends; 6 items give 6 + 4/4 =
            // 7 rows, with the ad at position 5.
            return (adSize == 0 || newsList.size() <= LIST_AD_DELTA ?
                    newsList.size() :
                    newsList.size() + (newsList.size() - 2) / (LIST_AD_DELTA - 1));
        }
        return 0;
    }

    private int getRealPosition(int position) {
        // Subtracts the ads above the position: position 11 has two ads before it (5 and 10), so
        // it shows news item 9.
        return adSize == 0 ? position : position - position / LIST_AD_DELTA;
    }

    public void updateNewsList(List<News> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }
}

/*
 * Row holder for one news item. It fills the title, short description and thumbnail, and reports
 * taps on the item layout to a NewsCallback with the position given at bind time.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.NewsCallback;
import com.miveren.fifafever.models.News;

public class NewsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.news_thumbnail)
    ImageView newsThumbnail;

    @BindView(R.id.news_title)
    TextView newsTitle;

    @BindView(R.id.news_desc)
    TextView newsDesc;

    @BindView(R.id.news_content)
    ViewGroup newsContent;

    private NewsCallback callback ;

    /**
     * Position captured in setDataToViews. The click handler passes this stored value, not the
     * holder's current adapter position.
     */
    private int positon;

    public NewsHolder(View itemView, NewsCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
    }

    public void setDataToViews(News news, int positon) {
        this.positon = positon;
        setNewsTitle(news.getTitle());
        setNewsDesc(news.getShortDesc());
        setImageThumbnail(news.getImageSrc());
    }

    public void setNewsTitle(String title) {
        // The title is trimmed of surrounding whitespace before display, so it must not be null.
        newsTitle.setText(title.trim());
    }

    public void setNewsDesc(String desc) {
        newsDesc.setText(desc);
    }

    public void setImageThumbnail(String imageURL) {
        // bg_fifa serves as both the loading placeholder and the image shown when the load fails.
        GlideApp.with(itemView.getContext())
                .load(imageURL)
                .fitCenter()
                .centerCrop()
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(newsThumbnail);
    }

    @OnClick(R.id.news_layout)
    void onClick() {
        // Sends the stored position to the callback supplied in the constructor.
        callback.onNewsSelected(positon);
    }
}

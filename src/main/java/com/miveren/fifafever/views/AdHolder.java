/*
 * Row holder for an ad entry in a RecyclerView. Its constructor binds the banner and its container
 * by id, then starts ad loading on the banner at once.
 */
package com.miveren.fifafever.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.R;

public class AdHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.custom_ad_view)
    CustomBannerAdView adView;

    @BindView(R.id.ad_layout)
    ViewGroup viewGroup;

    public AdHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Must follow bind, since adView is null until ButterKnife assigns it.
        adView.loadAds();
    }
}

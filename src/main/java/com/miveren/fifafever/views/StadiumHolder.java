/*
 * Shows one stadium card with its name, city and photo, and opens a map for the stadium when the
 * card is tapped. setDataToViews stores the Stadium that the click handler later reads, so it must
 * run before any tap.
 */
package com.miveren.fifafever.views;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.models.Stadium;

public class StadiumHolder extends RecyclerView.ViewHolder {

    private Stadium stadium;

    private int position;

    @BindView(R.id.img_stadium)
    ImageView stadiumThumbnail;
    @BindView(R.id.txt_stadium_name)
    TextView stadiumName;
    @BindView(R.id.txt_stadium_city)
    TextView stadiumCity;

    public StadiumHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setDataToViews(Stadium stadium, int position) {
        this.position = position;
        this.stadium = stadium;
        setStadiumName(stadium.getName());
        setStadiumCity(stadium.getCity());
        setStadiumThumbnail(stadium.getThumbnailUrl());
    }

    private void setStadiumName(String stadiumName) {
        this.stadiumName.setText(stadiumName);
    }

    private void setStadiumCity(String city) {
        this.stadiumCity.setText(city);
    }

    private void setStadiumThumbnail(String imageUrl) {
        // bg_fifa stands in while the photo loads and stays if the load fails.
        GlideApp.with(itemView.getContext())
                .load(imageUrl)
                .error(R.drawable.bg_fifa)
                .placeholder(R.drawable.bg_fifa)
                .into(stadiumThumbnail);
    }

    @OnClick(R.id.stadium_card)
    void onStadiumClick() {
        // The query puts latitude and longitude after loc:, then the name in parentheses as a
        // label; for latitude 55.7, longitude 37.6 and name Arena the tail is loc:55.7,37.6
        // (Arena).
        String uri = "http://maps.google.com/maps?q=loc:" + stadium.getLatitude() + "," + stadium.getLongitude() + " (" + stadium.getName() + ")";
        // ACTION_VIEW with this URI lets the system choose an installed app that can open the
        // address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        itemView.getContext().startActivity(intent);
    }
}

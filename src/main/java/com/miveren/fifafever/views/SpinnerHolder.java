/*
 * Fills one spinner entry with a name and, depending on mode, a team image. Unlike the other
 * holders it is a plain object, so it keeps the view itself to get a context for Glide.
 */
package com.miveren.fifafever.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.utils.Utils;

public class SpinnerHolder {

    private View view;

    @BindView(R.id.spinner_image)
    ImageView spinnerImage;

    @BindView(R.id.spinner_name)
    TextView spinnerName;

    public SpinnerHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    /**
     * Mode 1 hides the image and shows only the text; any other mode, such as 0, shows the image
     * and loads it from the address Utils.getImageForTeam gives for value.
     */
    public void setDataToView(String value, int mode) {
        if (mode == 1) {
            spinnerImage.setVisibility(View.GONE);
            setSpinnerName(value);
        } else {
            spinnerImage.setVisibility(View.VISIBLE);
            setSpinnerName(value);
            setSpinnerImage(Utils.getImageForTeam(value));
        }
    }

    private void setSpinnerName(String name) {
        spinnerName.setText(name);
    }

    private void setSpinnerImage(String imageUrl) {
        // app_gradient stands in while the image loads and stays if the load fails.
        GlideApp.with(view.getContext())
                .load(imageUrl)
                .error(R.drawable.app_gradient)
                .placeholder(R.drawable.app_gradient)
                .into(spinnerImage);
    }


}

/*
 * Banner view that shows a randomly picked ad from those kept in SharedPrefs, choosing again every
 * 10 seconds. The attribute constructors read colours from XML and inflate a text, image and
 * clickable container. loadAds copies the stored ads into appAdList and starts a Timer. Each tick
 * is posted to a Handler, so setContent updates the views on the thread that built the view and
 * points the click at the chosen ad's link. Detaching cancels the timer, and attaching restarts it
 * when ads are present.
 */
package com.miveren.fifafever.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.WorldCupApp;
import com.miveren.fifafever.models.Ad;
import com.miveren.fifafever.utils.SharedPrefs;
import com.miveren.fifafever.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CustomBannerAdView extends RelativeLayout {


    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the constructing thread's looper. Timer ticks arrive on a background thread and
     * reach the child views only through this handler.
     */
    final Handler handler = new Handler();
    private TextView textView;
    private ImageView imageView;

    private String appId;
    private int bannerTextColor;
    private int bannerColor;
    private ViewGroup bannerLayout;

    private final String TAG = getClass().getSimpleName();
    /**
     * Rotated ads. getAppAds appends to this instance and returns it.
     */
    private List<Ad> appAdList = new ArrayList<>();

    /**
     * Index of the ad last shown. Each tick overwrites it with a new random pick.
     */
    private int position = 0;


    /**
     * Reads no attributes and does not inflate the layout, so the child view fields remain null
     * with this constructor.
     */
    public CustomBannerAdView(Context context) {
        super(context);
    }

    public CustomBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first because inflateViews applies the two colours. Otherwise
        // both would still be 0.
        getStyleableAttributes(context, attrs);
        inflateViews();

    }

    public CustomBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getStyleableAttributes(context, attrs);
        inflateViews();
    }

    public void init() {
        // getAppAds returns appAdList itself, so this assignment keeps the same list instance.
        appAdList = getAppAds();
    }

    private void inflateViews() {
        inflate(getContext(), R.layout.banner_ad_view, this);
        textView = findViewById(R.id.banner_text);
        imageView = findViewById(R.id.banner_image);
        bannerLayout = findViewById(R.id.relative_layout);

        textView.setTextColor(bannerTextColor);
        bannerLayout.setBackgroundColor(bannerColor);
    }

    private void setContent(List<Ad> appAds) {

        // Utils.randomNumber receives the list size, and get below requires its result to lie
        // between 0 and size minus one.
        position = Utils.randomNumber(appAds.size());

        final Ad appAd = appAds.get(position);

        textView.setText(appAd.getDescription());

        // Loading through the application context ties the request to the application's lifecycle.
        GlideApp.with(WorldCupApp.getAppContext())
                .load(appAd.getImageURL())
                .into(imageView);

        // Rebound every tick with that tick's ad, so a tap opens the link of the ad on screen.
        bannerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appAd.getTargetURL()));
                getContext().startActivity(browseIntent);
            }
        });

        if (position == appAds.size()) {
            position = 0;
        }
    }

    public void loadAds() {
        init();
    }

    private void getStyleableAttributes(Context context, AttributeSet attrs) {

        // Unset attributes give gray text on black, and appId becomes null.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomAdViewAttributes);

        bannerTextColor = a.getColor(R.styleable.CustomAdViewAttributes_bannerTextColor, Color.GRAY);

        bannerColor = a.getColor(R.styleable.CustomAdViewAttributes_bannerColor, Color.BLACK);

        appId = a.getString(R.styleable.CustomAdViewAttributes_adAppId);

        // Must follow the last read, because the TypedArray is returned for reuse.
        a.recycle();
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    @Override
    public void setBackgroundColor(int layoutColor) {
        bannerLayout.setBackgroundColor(layoutColor);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }


    private List<Ad> getAppAds() {
        // Null or empty stored ads leave the list unchanged and start no timer. Each call that
        // finds ads appends them and starts a new timer.
        List<Ad> appAds = SharedPrefs.getAds();

        if (appAds != null && !appAds.isEmpty()) {
            appAdList.addAll(appAds);
            startTimer(appAdList);
        }

        return appAdList;
    }


    /* Start a timer to rotate the ads at every 10 seconds */

    private void startTimer(final List<Ad> appAds) {

        //set a new Timer
        timer = new Timer();

        // A TimerTask cannot be scheduled twice, and a cancelled Timer cannot be reused, so both
        // are created fresh on each start.
        initialiseTimerTask(appAds);

        // The first tick runs immediately, then every 10,000 ms.
        timer.schedule(timerTask, 0, 10 * 1000);
    }

    /*stop Timer*/
    private void stopTimer() {
        if (timer != null) {
            // Ticks already posted to the handler still run after cancel.
            timer.cancel();
        }
    }


    /*
     * Initialize the Timer task
     * */
    private void initialiseTimerTask(final List<Ad> appAds) {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Moves setContent off the Timer thread onto the handler's thread so the views may
                // be touched.
                handler.post(new Runnable() {
                    public void run() {
                        setContent(appAds);
                    }
                });
            }
        };
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
        // A null task tells onAttachedToWindow that rotation must be restarted.
        this.timerTask = null;
    }

    @Override
    protected void onAttachedToWindow() {
        // Before the first detach, timerTask is already set whenever ads were found, so attaching
        // does not start a duplicate timer.
        super.onAttachedToWindow();
        // Rotation stopped at detach goes on when the view is shown again.
        if (timerTask == null && !appAdList.isEmpty()) startTimer(appAdList);
    }
}

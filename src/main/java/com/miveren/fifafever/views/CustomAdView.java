/*
 * Banner view that cycles in order through ads kept in SharedPrefs. The attribute constructors
 * read colours and an app id from XML, then inflate a layout with text, an image and a clickable
 * container. loadAds copies the stored ads into appAdList and starts a Timer that fires at once
 * and then every 10 seconds. Each tick is posted to a Handler, so setContent shows the next ad on
 * the thread that built the view and wires its click to open the ad link. Detaching cancels the
 * timer, and attaching restarts it when ads are present.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CustomAdView extends RelativeLayout {

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the thread that constructs the view, normally the UI thread. Timer ticks run on a
     * background thread, so they must post through this handler before touching child views.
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
     * Holds the ads being rotated. getAppAds appends to this same list and returns it, so init
     * reassigns the identical instance.
     */
    private List<Ad> appAdList = new ArrayList<>();
    private OnResponseListener responseListener;

    /**
     * Index of the next ad setContent shows. It advances after each display and wraps to 0 at the
     * list size.
     */
    private int position = 0;


    /**
     * Reads no attributes and does not inflate the layout, so textView, imageView and bannerLayout
     * remain null with this constructor.
     */
    public CustomAdView(Context context) {
        super(context);
    }

    public CustomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation because inflateViews applies bannerTextColor and
        // bannerColor. In the reverse order both would still be 0 when applied.
        getStyleableAttributes(context, attrs);
        inflateViews();

    }

    public CustomAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getStyleableAttributes(context, attrs);
        inflateViews();
    }

    public void init() {
        // appId comes from the adAppId attribute and must be a decimal integer. A missing
        // attribute leaves it null, and parseInt then throws NumberFormatException.
        appAdList = getAppAds(Integer.parseInt(appId));
    }

    private void inflateViews() {
        // Inflating with this view as root attaches the banner_ad_view children directly under it,
        // which is why findViewById on this view finds them.
        inflate(getContext(), R.layout.banner_ad_view, this);
        textView = findViewById(R.id.banner_text);
        imageView = findViewById(R.id.banner_image);
        bannerLayout = findViewById(R.id.relative_layout);

        textView.setTextColor(bannerTextColor);
        bannerLayout.setBackgroundColor(bannerColor);
    }

    private void setContent(List<Ad> appAds) {

        // position stays below the list size: it wraps when it reaches the size, the list is only
        // appended to, and ticks start only after ads were found.
        final Ad appAd = appAds.get(position);

        textView.setText(appAd.getDescription());

        // Glide is tied to the application context, so the load follows the application's
        // lifecycle rather than an activity's.
        GlideApp.with(WorldCupApp.getAppContext())
                .load(appAd.getImageURL())
                .into(imageView);

        // The listener is replaced on every tick and captures that tick's ad, so a tap opens the
        // link of the ad currently shown.
        bannerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appAd.getTargetURL()));
                getContext().startActivity(browseIntent);
            }
        });

        // Example with three ads: ticks show indices 0, 1 and 2. After index 2, position becomes
        // 3, equals the size and resets to 0, so the fourth tick shows index 0 again.
        position++;
        if (position == appAds.size()) {
            position = 0;
        }
    }

    public void setOnResponseListener(OnResponseListener listener) {
        this.responseListener = listener;
    }

    public void loadAds() {
        init();
    }

    private void getStyleableAttributes(Context context, AttributeSet attrs) {


        // Values not set in XML fall back to gray text on a black background, and appId stays
        // null.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomAdViewAttributes);

        bannerTextColor = a.getColor(R.styleable.CustomAdViewAttributes_bannerTextColor, Color.GRAY);

        bannerColor = a.getColor(R.styleable.CustomAdViewAttributes_bannerColor, Color.BLACK);

        appId = a.getString(R.styleable.CustomAdViewAttributes_adAppId);

        // Returns the TypedArray for reuse, so it must come after the last read.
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


    private List<Ad> getAppAds(int appID) {
        // If SharedPrefs yields null or an empty list, appAdList is unchanged and no timer starts.
        // Each call that finds ads appends them and starts a new timer.
        List<Ad> appAds = SharedPrefs.getAds();

        if (appAds != null && !appAds.isEmpty()) {
            appAdList.addAll(appAds);
            startTimer(appAdList);
        }

        return appAdList;
    }


    public interface OnResponseListener {
        /* on Success Listener interface*/
        void onSuccess();

        /*on error listener interface*/
        void onError();
    }

    /* Start a timer to rotate the ads at every 10 seconds */

    private void startTimer(final List<Ad> appAds) {

        //set a new Timer
        timer = new Timer();

        // A TimerTask can be scheduled only once and a cancelled Timer cannot be reused, so each
        // start builds a fresh Timer and task.
        initialiseTimerTask(appAds);

        // The first run has no delay, then it runs once every 10 * 1000 = 10,000 ms.
        timer.schedule(timerTask, 0, 10 * 1000);
    }

    /*stop Timer*/
    private void stopTimer() {
        if (timer != null) {
            // cancel stops future ticks, but a tick already posted to the handler still runs
            // setContent.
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
                // Timer runs tasks on its own thread, and posting hands setContent to the
                // handler's thread, where child views may be changed.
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
        // Clearing the task marks rotation as stopped, which onAttachedToWindow checks.
        this.timerTask = null;
    }

    @Override
    protected void onAttachedToWindow() {
        // Before any detach, timerTask is already set whenever loadAds found ads, so the first
        // attach does not start a second timer. After a detach it was nulled, so a new timer
        // starts.
        super.onAttachedToWindow();
        // Rotation stopped at detach goes on when the view is shown again.
        if (timerTask == null && !appAdList.isEmpty()) startTimer(appAdList);
    }
}

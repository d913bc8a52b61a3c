/*
 * Polls the live-match endpoint every five minutes while started and mirrors the first returned
 * match in an ongoing notification built from small and big custom layouts. onCreate must create
 * the cancel receiver before createNotification registers it; the notification, its views and the
 * Glide image targets are built once there and afterwards only updated. A timer thread fires each
 * poll but hands the network call to a main-thread Handler, and a match whose status is not 1
 * removes the notification. The big layout's cancel button broadcasts CANCEL_ACTION, which stops
 * the service, and onDestroy then stops polling, unregisters the receiver and removes the
 * notification.
 */
package com.miveren.fifafever.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.NotificationTarget;
import com.miveren.fifafever.GlideApp;
import com.miveren.fifafever.R;
import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.network.livematch.LiveMatchClient;
import com.miveren.fifafever.utils.DateUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LiveMatchNotificationService extends Service {

    /**
     * Serves both as the notification's id and as the value an intent must carry under
     * NOTIFICATION_ID to stop the service.
     */
    private static final int NOTIF_ID = 10;
    private static final String CHANNEL_ID = "fifa-fever";
    private static final String NOTIFICATION_ID = "notification-id";
    private static final String CANCEL_ACTION = "cancel-action";

    /**
     * 5 * 60 * 1000 = 300000 ms, so one poll every five minutes.
     */
    private static final long INTERVAL = 5 * 60 * 1000;
    /**
     * Created on the thread that constructs the service, the main thread, so posted work runs
     * there.
     */
    final Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Gives day, full month name, year and 24-hour time for the big view's date line.
     */
    private static final String DATE_FORMAT = "dd MMMM yyyy HH:mm";
    private boolean isFirstTime = true;
    private Notification notification;
    private RemoteViews smallView, bigView;
    private NotificationManager notificationManager;

    private NotificationTarget smallAwayImageView;
    private NotificationTarget smallHomeImageView;
    private NotificationTarget bigAwayImageView;
    private NotificationTarget bigHomeImageView;

    private IBinder liveMatchBinder;

    public static Intent getInstance(Context context) {
        return new Intent(context, LiveMatchNotificationService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must exist before createNotification() registers it, so this assignment precedes that
        // call.
        stopServiceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null && intent.getAction().equals(CANCEL_ACTION)) {
                    stopSelf();
                }
            }
        };
        liveMatchBinder = new LiveMatchBinder();
        createNotification();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // An intent carrying NOTIF_ID under NOTIFICATION_ID stops the service; any other start
        // begins polling.
        if (intent.getIntExtra(NOTIFICATION_ID, -1) == NOTIF_ID) {
            stopService(intent);
        } else {
            startTimer();
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so polling resumes.
        return Service.START_REDELIVER_INTENT;
    }

    private void startTimer() {
        // A second start replaces the running timer, so onDestroy cancels the only one.
        stopTimer();
        timer = new Timer();
        initialiseTimerTask();
        // Zero delay makes the first fetch run immediately, then again about every INTERVAL ms
        // after that.
        timer.schedule(timerTask, 0, INTERVAL);
    }

    @Override
    public void onDestroy() {
        stopTimer();
        unregisterReceiver(stopServiceReceiver);
        if (notificationManager != null && notification != null) {
            notificationManager.cancel(NOTIF_ID);
        }
        super.onDestroy();
    }

    private void stopTimer() {
        if (timer != null) {
            // Cancelling discards the pending task; nulling the field marks polling as stopped for
            // the check in fetchLiveMatchData's success handler.
            timer.cancel();
            timer = null;
        }
    }

    private void initialiseTimerTask() {
        timerTask = new TimerTask() {
            // Runs on the Timer's background thread; the network call and its view updates are
            // handed to the main thread below.
            public void run() {
                // fetch on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        fetchLiveMatchData();
                    }
                });
            }
        };
    }

    private void fetchLiveMatchData() {
        LiveMatchClient.getClient()
                .getLiveMatches((new Date().getTime() / 1000), 10, 1)
                .enqueue(new LiveMatchClient.Callback<LiveMatchResponse>() {
                    @Override
                    public void success(LiveMatchResponse body) {
                        // Only the first returned match is shown; an empty list leaves the
                        // notification as it is, and so does an answer after polling stopped.
                        if (timer != null && body != null && !body.getLiveMatches().isEmpty()) {
                            LiveMatchResponse.LiveMatch liveMatch = body.getLiveMatches().get(0);
                            showNotification(liveMatch);
                        }
                    }

                    @Override
                    public void failure(Error error) {

                    }
                });
    }

    private void showNotification(LiveMatchResponse.LiveMatch liveMatch) {
        // status 1: match in progress
        if (liveMatch.getMatchStatus() == 1) {
            displayNotification(liveMatch);
        } else {
            // Cancelling when nothing is shown has no effect, so repeated non-live answers just
            // keep it hidden until a live match is notified again.
            notificationManager.cancel(NOTIF_ID);
        }
    }

    protected BroadcastReceiver stopServiceReceiver;

    private void createNotification() {
        Intent intent = HomeActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens the home screen, and SINGLE_TOP reuses it if it is
        // already on top; the request code is the current time truncated to int.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int)
                System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        registerReceiver(stopServiceReceiver, new IntentFilter(CANCEL_ACTION));
        // Broadcast intent carrying only CANCEL_ACTION, matching the filter registered just above,
        // so the cancel button reaches stopServiceReceiver.
        PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(this, (int)
                System.currentTimeMillis(), new Intent(CANCEL_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
        bigView = new RemoteViews(getPackageName(), R.layout.notification_big_live_match);
        smallView = new RemoteViews(getPackageName(), R.layout.notification_small_live_match);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_fifa_fever);
        // The builder sets only the icon; the views, tap intent and flags are then written
        // straight into the built Notification.
        notification = builder.build();
        notification.contentView = smallView;
        notification.bigContentView = bigView;
        notification.contentIntent = pendingIntent;
        notification.defaults = Notification.DEFAULT_ALL;
        // Assigning replaces any flags the builder set; the ongoing flag keeps users from swiping
        // it away, leaving the cancel button as the way to dismiss it.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.priority = Notification.PRIORITY_HIGH;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs a channel matching CHANNEL_ID; on older versions the
        // priority field above applies instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), importance);
            notificationManager.createNotificationChannel(channel);
        }
        // Small-view targets exist only on Jelly Bean and later, and displayNotification() touches
        // them under the same check, so both guards must change together.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            smallAwayImageView = new NotificationTarget(
                    this,
                    R.id.img_away_team,
                    smallView,
                    notification,
                    NOTIF_ID);
            smallHomeImageView = new NotificationTarget(
                    this,
                    R.id.img_home_team,
                    smallView,
                    notification,
                    NOTIF_ID);
        }
        // Each target binds an image view inside one layout to this notification; when Glide
        // finishes loading, it puts the bitmap into the view and re-posts the notification under
        // NOTIF_ID.
        bigHomeImageView = new NotificationTarget(
                this,
                R.id.img_home_team,
                bigView,
                notification,
                NOTIF_ID);
        bigAwayImageView = new NotificationTarget(
                this,
                R.id.img_away_team,
                bigView,
                notification,
                NOTIF_ID);
        bigView.setOnClickPendingIntent(R.id.cancel_button, pendingSwitchIntent);
    }

    /**
     * Text is set synchronously and posted at once; the team images arrive later through the
     * targets, each re-posting the notification.
     */
    private void displayNotification(LiveMatchResponse.LiveMatch liveMatch) {
        String date = DateUtils.getStringFromDate(liveMatch.getMatchTime(),
                DATE_FORMAT);
        bigView.setTextViewText(R.id.txt_match_date, date);
        bigView.setTextViewText(R.id.txt_home_team, liveMatch.getHomeTeamName());
        bigView.setTextViewText(R.id.txt_away_team, liveMatch.getAwayTeamName());
        bigView.setTextViewText(R.id.txt_score_home, String.valueOf(liveMatch.getHomeTeamScore()));
        bigView.setTextViewText(R.id.txt_score_away, String.valueOf(liveMatch.getAwayTeamScore()));
        bigView.setTextViewText(R.id.txt_group_name, liveMatch.getGroupName());
        loadImageInNotification(bigHomeImageView, liveMatch.getHomeTeamImage());
        loadImageInNotification(bigAwayImageView, liveMatch.getAwayTeamImage());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            smallView.setTextViewText(R.id.txt_home_team, liveMatch.getHomeTeamName());
            smallView.setTextViewText(R.id.txt_away_team, liveMatch.getAwayTeamName());
            smallView.setTextViewText(R.id.txt_score_home, String.valueOf(liveMatch.getHomeTeamScore()));
            smallView.setTextViewText(R.id.txt_score_away, String.valueOf(liveMatch.getAwayTeamScore()));
            loadImageInNotification(smallHomeImageView, liveMatch.getHomeTeamImage());
            loadImageInNotification(smallAwayImageView, liveMatch.getAwayTeamImage());
        }
        // Both layouts belong to the same Notification object, so one notify shows the updated
        // small and big views.
        notificationManager.notify(NOTIF_ID, notification);
    }

    private void loadImageInNotification(final NotificationTarget target, String url) {
        // Placeholder and error use the same drawable, so a slow or failed load shows that
        // background image.
        GlideApp.with(this)
                .asBitmap()
                .centerInside()
                .circleCrop()
                .load(url)
                .placeholder(R.drawable.bg_fifa)
                .error(R.drawable.bg_fifa)
                .into(target);
    }

    public class LiveMatchBinder extends Binder {
        public Service getService() {
            return LiveMatchNotificationService.this;
        }
    }
}

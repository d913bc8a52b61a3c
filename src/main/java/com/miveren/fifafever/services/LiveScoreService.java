/*
 * Polls the live-match endpoint once a minute while started and broadcasts the results through the
 * default EventBus as a LiveMatchEvent. A main-thread Handler runs each poll, so events are posted
 * from the main thread. Fresh answers are posted without finished matches, and when a request
 * fails the live matches stored in SharedPrefs are posted instead. Bound clients get a binder that
 * returns the service itself.
 */
package com.miveren.fifafever.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.miveren.fifafever.models.LiveMatchResponse;
import com.miveren.fifafever.models.events.LiveMatchEvent;
import com.miveren.fifafever.network.livematch.LiveMatchClient;
import com.miveren.fifafever.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LiveScoreService extends Service {

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Built on the main thread, where the service is created, so each poll and EventBus post
     * happen there.
     */
    final Handler handler = new Handler();
    private IBinder liveScoreBinder;

    public static Intent getInstance(Context context) {
        return new Intent(context, LiveScoreService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Non-null after onCreate, so binding works and the binder hands out this service.
        return liveScoreBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        liveScoreBinder = new LiveScoreBinder();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTimer();
        // If the process is killed the system restarts the service with the last intent, and
        // polling starts again.
        return Service.START_REDELIVER_INTENT;
    }

    private void startTimer() {
        // A second start, such as the home screen's refresh, replaces the running timer.
        stopTimer();
        timer = new Timer();
        initialiseTimerTask();
        // 60000 ms is one minute; zero delay makes the first request go out at once.
        timer.schedule(timerTask, 0, 60000);
    }

    private void stopTimer() {
        if (timer != null) {
            // Cancelling stops future runs but keeps the reference; startTimer assigns a new Timer
            // right afterwards.
            timer.cancel();
        }
    }

    private void initialiseTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                // fetch on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        liveScore();
                    }
                });
            }
        };
    }

    private void liveScore() {
        LiveMatchClient.getClient()
                .getLiveMatches((new Date().getTime() / 1000), 10, 1)
                .enqueue(new LiveMatchClient.Callback<LiveMatchResponse>() {
                    @Override
                    public void success(LiveMatchResponse body) {
                        // An empty list posts nothing, so subscribers keep the last event, while a
                        // list where every match has status 2 posts an empty list; e.g. statuses
                        // 1, 2, 0 give a two-match event.
                        if (body != null && !body.getLiveMatches().isEmpty()) {
                            List<LiveMatchResponse.LiveMatch> liveMatchList = new ArrayList<>();
                            for (LiveMatchResponse.LiveMatch liveMatch : body.getLiveMatches()) {
                                // skip finished matches (status 2)
                                if (liveMatch.getMatchStatus() != 2) {
                                    liveMatchList.add(liveMatch);
                                }
                            }
                            EventBus.getDefault().post(new LiveMatchEvent(liveMatchList));
                        }
                    }

                    @Override
                    public void failure(Error error) {
                        // On failure the cached live matches are posted unfiltered, so finished
                        // ones may appear. Nothing is posted before anything is cached.
                        if (SharedPrefs.getLiveMatches() != null && SharedPrefs.getLiveMatches().getLiveMatches() != null) {
                            EventBus.getDefault().post(new LiveMatchEvent(SharedPrefs.getLiveMatches().getLiveMatches()));
                        }
                    }
                });
    }

    public class LiveScoreBinder extends Binder {
        public Service getService() {
            return LiveScoreService.this;
        }
    }
}

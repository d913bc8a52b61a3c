/*
 * Sets one-shot alarms that wake the device and broadcast to Receiver at a given wall-clock time.
 * The constructor caches the AlarmManager and one Intent aimed at Receiver. Each schedule call
 * wraps that Intent in a PendingIntent and uses the most precise alarm call the running Android
 * version offers.
 */
package com.miveren.fifafever.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.miveren.fifafever.services.Receiver;

public class Scheduler {

    private AlarmManager alarmManager;
    private Context context;
    private PendingIntent pendingIntent;

    private Intent intent;


    public Scheduler(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        intent = new Intent(context, Receiver.class);
    }

    public void schedule(long timeInMillis) {
        // The request code is the low 32 bits of the time. Different times usually get separate
        // alarms, while the same time reuses the matching PendingIntent and replaces the earlier
        // alarm. Times that differ by a multiple of 2^32 ms share a code.
        pendingIntent = PendingIntent.getBroadcast(context, (int) timeInMillis, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP: timeInMillis is wall-clock epoch time and the alarm wakes
            // the device. This call still fires in Doze.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        } else {
            // From KitKat on, plain set may be deferred, so setExact is used to keep the requested
            // time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            }
        }
    }
}

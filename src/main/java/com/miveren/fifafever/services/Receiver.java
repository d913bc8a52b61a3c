/*
 * Starts LiveMatchNotificationService with an extra-less intent on any broadcast it receives,
 * which begins or restarts polling.
 */
package com.miveren.fifafever.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(LiveMatchNotificationService.getInstance(context));
    }
}

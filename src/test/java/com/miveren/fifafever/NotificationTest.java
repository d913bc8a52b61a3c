/*
 * Drives the live-match notification end to end: the matches screen schedules an alarm, and firing
 * that alarm's pending intent must start LiveMatchNotificationService. Once the service is started
 * through the host, it must post an ongoing notification with id 10 whose expanded view shows the
 * match. A click on its cancel button must make the service stop itself. Closing the host must
 * then leave no notification and no timer threads beyond those present before the service started.
 * Host.settle() follows each step that hands work on, so the next assert sees its result.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.app;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.fragments.MatchesPageFragment;
import com.miveren.fifafever.services.LiveMatchNotificationService;

import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.Host;

/**
 * Job 17: a match's alarm starts the live notification, which its cancel button stops, also
 * after a second alarm has started the service again.
 */
public class NotificationTest extends AppTestCase {

    @Test
    public void matchAlarmShowsLiveNotificationUntilCancelled() throws Exception {
        HomeActivity home = launchHome();
        openScreen(home, R.id.menu_matches);
        // The all matches tab schedules the alarms.
        ((ViewPager) screen(home, MatchesPageFragment.class).getView().findViewById(R.id.matches_view_pager)).setCurrentItem(3);
        Host.settle();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Sending the pending intent stands in for the alarm going off; the intent it delivers is
        // read back and reused below to start the service.
        alarm.operation.send();
        Host.settle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LiveMatchNotificationService.class.getName(), started.getComponent().getClassName());

        // Taken before the service starts, so that assertTimersEnded can check that any timer
        // thread the service adds is gone after close.
        Set<Thread> before = timerThreads();
        LiveMatchNotificationService service = host.startService(LiveMatchNotificationService.class, started);
        // A further onStartCommand with start id 2 puts the service in its second-start state, and
        // the cancel below must still stop it.
        service.onStartCommand(started, 0, 2);
        Host.settle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // bigContentView is a RemoteViews; applying it inflates real views into a throwaway parent
        // so their text and click handlers can be checked.
        View big = notification.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals("Morocco", ((TextView) big.findViewById(R.id.txt_home_team)).getText().toString());
        assertEquals("1", ((TextView) big.findViewById(R.id.txt_score_home)).getText().toString());
        assertEquals("Group B", ((TextView) big.findViewById(R.id.txt_group_name)).getText().toString());

        assertFalse(shadowOf(service).isStoppedBySelf());
        big.findViewById(R.id.cancel_button).performClick();
        Host.settle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        host.close();
        // Checked only after close, so the notification must be gone once the service has ended.
        assertNull(shadowOf(manager).getNotification(10));
        assertTimersEnded(before);
    }
}

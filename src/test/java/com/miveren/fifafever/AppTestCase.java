package com.miveren.fifafever;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.miveren.fifafever.activities.HomeActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.Host;
import standin.StandInServer;

import tr.xip.errorview.ErrorView;

/**
 * Runs the app under Robolectric against the stand-in server, with the host stand-in in the
 * system's part. What a test starts is torn down after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected final Host host = new Host();
    protected StandInServer server;

    @Before
    public void setUpServer() throws Exception {
        server = Host.server();
        server.failWith(0);
    }

    @After
    public void tearDown() {
        host.close();
    }

    protected HomeActivity launchHome() throws Exception {
        return host.launchHome();
    }

    /** Picks an entry of the launcher's overflow menu, as a tap would. */
    protected void openScreen(HomeActivity home, int menuItemId) {
        home.findViewById(R.id.popup_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItemId));
        Host.settle();
    }

    /** The screen of the given class that the activity holds. */
    protected static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The page of the given class that a screen holds, such as a tab. */
    protected static <T extends Fragment> T screen(Fragment parent, Class<T> type) {
        return find(parent.getChildFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the retry button of an error view. */
    protected static void retry(ErrorView errorView) {
        for (int i = 0; i < errorView.getChildCount(); i++) {
            if (errorView.getChildAt(i) instanceof Button) errorView.getChildAt(i).performClick();
        }
        Host.settle();
    }

    /** Selects a spinner item, as a tap on it would. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        Host.settle();
    }

    /** The threads of the java.util.Timers that run now. */
    protected static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) timers.add(thread);
        }
        return timers;
    }

    /** Fails if a timer started since {@code before} still runs; a cancelled one ends at once. */
    protected static void assertTimersEnded(Set<Thread> before) throws InterruptedException {
        for (Thread thread : timerThreads()) {
            if (before.contains(thread)) continue;
            thread.join(2000);
            assertFalse(thread.getName() + " still runs", thread.isAlive());
        }
    }
}

package com.miveren.fifafever;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.network.BaseUrl;
import com.miveren.fifafever.services.LiveScoreService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, which the base-URL setting points
 * every client at. Robolectric plays the system: it hands out the services' binders and runs the
 * services the app starts. What a test starts is torn down after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StandInServer server;

    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUpServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(new File(System.getProperty("stubs.data", "stubs/data")));
            System.setProperty(BaseUrl.SERVER_PROPERTY, server.url());
        }
        server.failWith(0);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> activity : activities) activity.pause().stop().destroy();
        for (ServiceController<?> service : services) service.destroy();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher as the system would, with the live score service it binds and starts. */
    protected HomeActivity launchHome() {
        ServiceController<LiveScoreService> liveScore = Robolectric.buildService(LiveScoreService.class).create();
        services.add(liveScore);
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LiveScoreService.class), liveScore.get().onBind(null));
        HomeActivity home = launch(Robolectric.buildActivity(HomeActivity.class));
        if (shadowOf(app()).getNextStartedService() != null) {
            liveScore.startCommand(0, 1);
        }
        settle();
        return home;
    }

    /** Starts an activity the app asked for, with the app's intent. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return launch(Robolectric.buildActivity(type, intent));
    }

    private <T extends Activity> T launch(ActivityController<T> controller) {
        activities.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /** Picks an entry of the launcher's overflow menu, as a tap would. */
    protected void openScreen(HomeActivity home, int menuItemId) {
        home.findViewById(R.id.popup_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItemId));
        settle();
    }

    /** Runs the main looper until the answers of the network calls have arrived and been handled. */
    protected static void settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 8; round++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lays the activity out at a phone's size, so its lists bind their rows. */
    protected static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    /** The texts of the visible TextViews under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}

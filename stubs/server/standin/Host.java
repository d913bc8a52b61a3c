/*
 * Stand-in for the device, under Robolectric: it plays the system's part for the app. It starts
 * the stand-in server and points the app's clients at it, hands HomeFragment the live score
 * service's binder and runs the services the app starts, and runs the main looper until the
 * network's answers have been handled. What it starts is torn down by close().
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.network.BaseUrl;
import com.miveren.fifafever.services.LiveScoreService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public final class Host {

    private static StandInServer server;

    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    /** The stand-in server, started once; the app's clients are built against it. */
    public static StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(new File(System.getProperty("stubs.data", "stubs/data")));
            System.setProperty(BaseUrl.SERVER_PROPERTY, server.url());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher, with the live score service that it binds and starts. */
    public HomeActivity launchHome() throws IOException {
        server();
        ServiceController<LiveScoreService> liveScore = Robolectric.buildService(LiveScoreService.class).create();
        services.add(liveScore);
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LiveScoreService.class), liveScore.get().onBind(null));
        HomeActivity home = launch(Robolectric.buildActivity(HomeActivity.class));
        if (shadowOf(app()).peekNextStartedService() != null) {
            liveScore.startCommand(0, 1);
        }
        shadowOf(app()).clearStartedServices();
        settle();
        return home;
    }

    /** Starts an activity with the intent the app made for it. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        return launch(Robolectric.buildActivity(type, intent));
    }

    private <T extends Activity> T launch(ActivityController<T> controller) {
        activities.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /** Runs a service the app started, with the app's intent. */
    public <T extends Service> T startService(Class<T> type, Intent intent) {
        ServiceController<T> service = Robolectric.buildService(type, intent).create();
        services.add(service);
        service.startCommand(0, 1);
        settle();
        return service.get();
    }

    /**
     * Runs the main looper until the answers of the network calls have arrived and been handled:
     * until neither the looper nor the server has had work for a quarter of a second.
     */
    public static void settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 10; round++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && (server == null || !server.isAnswering());
            quiet = idle ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lays the activity out at a phone's size, so its lists bind their rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    /** Each row a list has laid out, as the texts it shows. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" ", texts(list.getChildAt(i))));
        return rows;
    }

    /** The texts of the visible TextViews under a view, in order, trimmed. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Stops the activity, as when the user leaves the app, runs {@code meanwhile} and brings it back. */
    public void leaveAndReturn(Activity activity, Runnable meanwhile) {
        for (ActivityController<?> controller : activities) {
            if (controller.get() != activity) continue;
            controller.pause().stop();
            meanwhile.run();
            controller.restart().resume();
            settle();
        }
    }

    public void close() {
        for (ActivityController<?> activity : activities) activity.pause().stop().destroy();
        for (ServiceController<?> service : services) service.destroy();
        activities.clear();
        services.clear();
    }
}

package com.miveren.fifafever;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Button;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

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

    /** The screen of the given class that the activity holds. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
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

    /** Each row a list has laid out, as the texts it shows. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" ", texts(list.getChildAt(i))));
        return rows;
    }

    /** Selects a spinner item, as a tap on it would. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        Host.settle();
    }
}

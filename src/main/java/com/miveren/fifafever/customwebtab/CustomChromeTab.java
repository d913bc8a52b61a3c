package com.miveren.fifafever.customwebtab;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.content.ContextCompat;

import com.miveren.fifafever.R;

/**
 * Opens a page in a custom tab. When a browser offers the custom tabs service, it is bound and
 * warmed up first; otherwise the page opens at once in whatever handles the link.
 */
public class CustomChromeTab implements ServiceConnectionCallback {

    /**
     * ServiceConnection holds its callback weakly, so the tab waiting for its connection is kept
     * here.
     */
    private static CustomChromeTab pending;

    private final Activity activity;
    private final String url;
    private ServiceConnection connection;

    private CustomChromeTab(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static void startChromeTab(Activity activity, String url) {
        CustomChromeTab tab = new CustomChromeTab(activity, url);
        String browser = CustomTabsClient.getPackageName(activity, null);
        tab.connection = new ServiceConnection(tab);
        if (browser != null && CustomTabsClient.bindCustomTabsService(activity, browser, tab.connection)) {
            pending = tab;
        } else {
            tab.launch(null);
        }
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        pending = null;
        client.warmup(0);
        launch(client.newSession(null));
        activity.unbindService(connection);
    }

    @Override
    public void onServiceDisconnected() {
        pending = null;
    }

    private void launch(CustomTabsSession session) {
        new CustomTabsIntent.Builder(session)
                .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .build()
                .launchUrl(activity, Uri.parse(url));
    }
}

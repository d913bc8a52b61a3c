package com.miveren.fifafever.customwebtab;

import android.support.customtabs.CustomTabsClient;

/**
 * define callback for custom tabs
 */
public interface ServiceConnectionCallback {
    /**
     * OnCustom tab connection success
     *
     * @param client the connected custom tabs client
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * OnCustom tab disconnect
     */
    void onServiceDisconnected();
}

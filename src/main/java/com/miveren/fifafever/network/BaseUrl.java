package com.miveren.fifafever.network;

import okhttp3.HttpUrl;

/**
 * The one setting that points every client at another server, such as a stand-in on this
 * machine: the system property "fifafever.server" (for example http://127.0.0.1:8080) takes the
 * place of a base URL's scheme, host and port, and its path stays. Unset, the URL is kept.
 */
public final class BaseUrl {

    public static final String SERVER_PROPERTY = "fifafever.server";

    private BaseUrl() {
    }

    public static String of(String baseUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return baseUrl;
        }
        return HttpUrl.get(server).newBuilder().encodedPath(HttpUrl.get(baseUrl).encodedPath()).build().toString();
    }
}

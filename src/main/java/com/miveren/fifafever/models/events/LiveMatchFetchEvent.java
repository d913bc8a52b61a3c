/*
 * Reports how a live match fetch ended as an int status, compared against the SUCCESS, ERROR and
 * NO_DATA codes below.
 */
package com.miveren.fifafever.models.events;

public class LiveMatchFetchEvent {

    public static int SUCCESS = 1;
    public static int ERROR = 0;
    public static int NO_DATA = 2;
    private int status;

    public LiveMatchFetchEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

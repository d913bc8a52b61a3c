/*
 * Carries the outcome of a data fetch as an int status, matched against the SUCCESS, ERROR and
 * NO_DATA codes declared here.
 */
package com.miveren.fifafever.models.events;

public class DataFetchedEvent {

    public static int SUCCESS = 1;
    public static int ERROR = 0;
    public static int NO_DATA = 2;
    private int status;

    public DataFetchedEvent(int status){
        this.status = status;
    }

    public int getStatus(){
        return status;
    }
}

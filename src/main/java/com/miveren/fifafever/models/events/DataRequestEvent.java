/*
 * Holds an int status that is set once at construction and read back through getStatus.
 */
package com.miveren.fifafever.models.events;

public class DataRequestEvent {

    private int status;

    public DataRequestEvent(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

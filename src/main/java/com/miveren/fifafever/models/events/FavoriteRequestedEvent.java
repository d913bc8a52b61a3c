/*
 * Wraps an int status given at construction, and getStatus returns it unchanged.
 */
package com.miveren.fifafever.models.events;

public class FavoriteRequestedEvent {
    private int status;

    public FavoriteRequestedEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

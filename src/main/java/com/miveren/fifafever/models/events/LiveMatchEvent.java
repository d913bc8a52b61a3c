/*
 * Carries a list of live matches. The same list reference passed to the constructor is returned by
 * the getter, and a null list is accepted as is.
 */
package com.miveren.fifafever.models.events;

import com.miveren.fifafever.models.LiveMatchResponse;

import java.util.List;

public class LiveMatchEvent {

    private List<LiveMatchResponse.LiveMatch> liveMatches;

    public LiveMatchEvent(List<LiveMatchResponse.LiveMatch> liveMatches) {
        this.liveMatches = liveMatches;
    }

    public List<LiveMatchResponse.LiveMatch> getLiveMatches() {
        return liveMatches;
    }
}

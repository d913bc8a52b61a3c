/*
 * Stand-in for the OneSignal push SDK, which no registry serves: only the members the app calls.
 * It keeps the tags this device has sent; there is no push server behind it.
 */
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;

public final class OneSignal {

    private static final JSONObject tags = new JSONObject();

    private OneSignal() {
    }

    public static synchronized void sendTags(JSONObject newTags) {
        for (Iterator<String> keys = newTags.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                tags.put(key, newTags.get(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static synchronized void deleteTags(Collection<String> keys) {
        for (String key : keys) tags.remove(key);
    }

    /** The tags held now, as a copy. */
    public static synchronized JSONObject getTags() {
        try {
            return new JSONObject(tags.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

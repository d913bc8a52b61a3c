/*
 * Holds three public string constants and no other code.
 */
package com.miveren.fifafever.utils;

public class NotificationConfig {

    public static final String PLAY = "play";
    public static final String BROWSER = "browser";
    public static final String STICKY = "sticky";
}

/*
 * Receives the list position of a selected news item.
 */
package com.miveren.fifafever.fragments;

public interface NewsCallback {
    void onNewsSelected(int position);
}

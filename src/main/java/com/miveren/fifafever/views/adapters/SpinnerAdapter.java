/*
 * Fills a spinner from an array of strings, reusing row views. getView inflates a spinner_row only
 * when no recycled view is offered, keeps the row's SpinnerHolder in the view's tag, and then has
 * the holder draw the string at that position in the adapter's mode.
 */
package com.miveren.fifafever.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miveren.fifafever.R;
import com.miveren.fifafever.views.SpinnerHolder;

/**
 * Spinner rows drawn by SpinnerHolder. The mode goes to each row: 1 shows the name alone, any
 * other mode also shows the team's logo.
 */
public class SpinnerAdapter extends BaseAdapter {

    /**
     * Stored as given, not copied; getCount reads its length, so it must not be null.
     */
    private String[] items;
    /**
     * Set once in the constructor and passed unchanged to every row.
     */
    private int mode;

    public SpinnerAdapter(String[] items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, as the strings carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerHolder holder;
        // A new row gets its holder stored as the tag; each recycled row came from this method, so
        // its tag always holds a SpinnerHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_row, parent, false);
            holder = new SpinnerHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so a reused row shows the current string.
        holder.setDataToView(items[position], mode);
        return convertView;
    }
}

/*
 * Passes the songs straight to ArrayAdapter, which calls toString for each row's text and needs
 * the row layout's root to be a TextView.
 */
package com.cynolin.info.bhaktisongs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each song's title in the given row layout, a single TextView.
 */
public class GaneshAdapter extends ArrayAdapter<MusicManager> {
    public GaneshAdapter(Context context, int resource, ArrayList<MusicManager> songs) {
        super(context, resource, songs);
    }
}

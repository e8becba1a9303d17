/*
 * Passes everything to ArrayAdapter: each row's text is the song's toString, and a row layout
 * without a TextView root makes it throw.
 */
package com.cynolin.info.bhaktisongs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each song's title in the given row layout, a single TextView.
 */
public class SaraswatiAdapter extends ArrayAdapter<MusicManager> {
    public SaraswatiAdapter(Context context, int resource, ArrayList<MusicManager> songs) {
        super(context, resource, songs);
    }
}

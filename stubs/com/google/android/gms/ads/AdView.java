package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view: layouts inflate it, and a loaded request shows a plain
 * "Ad" placeholder instead of a served ad.
 */
public class AdView extends TextView {
    /**
     * Extends TextView, unlike the SDK's AdView, which is a ViewGroup, so tests can read its text.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes no network request and fires no listener callbacks, unlike the SDK, which loads ads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }
}

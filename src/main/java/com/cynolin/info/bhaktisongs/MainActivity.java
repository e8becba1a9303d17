/*
 * Ties each home button to the list screen at the same index, so the two arrays must keep the same
 * order and length or a button opens the wrong screen or the loop overruns.
 */
package com.cynolin.info.bhaktisongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen: one button for each song list screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final int[] buttons = {R.id.balaji, R.id.devi, R.id.ganesha, R.id.saibaba, R.id.saraswati,
                R.id.shivudu};
        final Class<?>[] screens = {Balaji.class, Devi.class, Ganesha.class, SaiBaba.class,
                Saraswati.class, Shivudu.class};

        for (int i = 0; i < buttons.length; i++) {
            // A final local copy is taken on each pass because the anonymous listener can't
            // capture the changing index; each listener keeps this pass's class.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}

/*
 * Shows the Devi song list with a banner ad and starts UniversalPlayer on a tap. onCreate
 * initializes the ads SDK, loads a banner ad, fills a fixed list of MusicManager title and raw
 * resource pairs, and binds it to the ListView through DeviAdapter. Each tap passes the full list
 * plus the tapped index. This lets the player begin at that song and wrap through the rest with
 * next and previous.
 */
package com.cynolin.info.bhaktisongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Devi extends AppCompatActivity {
    private AdView mAdView;
    private DeviAdapter deviAdapter;
    private ArrayList<MusicManager> arrayList;
    private ListView songsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devi_list);
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        songsList = findViewById(R.id.song_list);

        // Insertion order here is the order of the rows and of playback. For example, tapping the
        // third row sends index 2, which is Sri Mahasasuramardini.
        arrayList = new ArrayList<>();

        arrayList.add(new MusicManager("Ayigiri Nandhini",R.raw.ayigirinandhini));
        arrayList.add(new MusicManager("Om Jayanthimangala",R.raw.omjayanthimangala));
        arrayList.add(new MusicManager("Sri Mahasasuramardini",R.raw.srimahisasuramardini));
        arrayList.add(new MusicManager("Sri Mahasaraswathi",R.raw.srimahasaraswathi));
        arrayList.add(new MusicManager("Sri Rajarajeshwari",R.raw.srirajarajeshwari));

        deviAdapter = new DeviAdapter(this,R.layout.devi_custom_layout,arrayList);
        songsList.setAdapter(deviAdapter);

        songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Devi.this, UniversalPlayer.class);
                Bundle extras = new Bundle();
                // The keys songs and position are the ones UniversalPlayer reads back in its
                // onCreate.
                extras.putSerializable("songs",arrayList);
                intent.putExtras(extras);
                intent.putExtra("position",i);
                startActivity(intent);
            }
        });
    }
}

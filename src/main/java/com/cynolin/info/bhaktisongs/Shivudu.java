/*
 * Shows the Shivudu song list with a banner ad and opens UniversalPlayer for the tapped song.
 * onCreate initializes the ads SDK, loads a banner ad, builds a fixed list of MusicManager title
 * and raw resource pairs, and binds it through ShivuduAdapter. The adapter uses the
 * saibaba_customlist row layout. Each tap sends the whole list plus the tapped index, so the
 * player starts there and wraps through the rest.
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

public class Shivudu extends AppCompatActivity {
    private AdView mAdView;
    private ListView songsList;
    private ArrayList<MusicManager> arrayList;
    private ShivuduAdapter shivuduAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shivudu_list);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        songsList = findViewById(R.id.song_list);

        // Add order is the row order and the playback order. For example, index 2 is Prabhum
        // Prananatham.
        arrayList = new ArrayList<>();

        arrayList.add(new MusicManager("Bilwashtakam",R.raw.bilawashtakam));
        arrayList.add(new MusicManager("Lingashtakam",R.raw.lingashtakam));
        arrayList.add(new MusicManager("Prabhum Prananatham",R.raw.prabhu));
        arrayList.add(new MusicManager("Sivastotram",R.raw.sivastotram));
        arrayList.add(new MusicManager("Viswanathashtakam",R.raw.viswanathashtakam));

        shivuduAdapter = new ShivuduAdapter(this,R.layout.saibaba_customlist,arrayList);
        songsList.setAdapter(shivuduAdapter);

        songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Shivudu.this, UniversalPlayer.class);
                Bundle extras = new Bundle();
                // The player reads these exact keys, songs and position.
                extras.putSerializable("songs",arrayList);
                intent.putExtras(extras);
                intent.putExtra("position",i);
                startActivity(intent);
            }
        });

    }
}

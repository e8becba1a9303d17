/*
 * Shows the Sai Baba song list with a banner ad and opens UniversalPlayer on a tap. onCreate
 * initializes the ads SDK, loads a banner ad, fills a fixed list of MusicManager title and raw
 * resource pairs, and binds it to the ListView through SaiBabaAdapter. The click listener sends
 * the whole list with the tapped index. This lets the player start at that song and reach the
 * others with next and previous.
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

public class SaiBaba extends AppCompatActivity {
    private AdView mAdView;
    private ListView songsList;
    private ArrayList<MusicManager> arrayList;
    private SaiBabaAdapter saiBabaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saibaba_list);
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        songsList = findViewById(R.id.song_list);

        // Add order sets both the on-screen order and the playback order. For example, index 3 is
        // Om Sai.
        arrayList = new ArrayList<>();
        arrayList.add(new MusicManager("Aarti Dyanaraja",R.raw.aartidyanaraja));
        arrayList.add(new MusicManager("Aarti Tukarama",R.raw.aartitukarama));
        arrayList.add(new MusicManager("Om Jai Jagdish",R.raw.omjaijagdish));
        arrayList.add(new MusicManager("Om Sai",R.raw.omsai));
        arrayList.add(new MusicManager("Sadasatvrupam",R.raw.sadasatvrupam));

        saiBabaAdapter = new SaiBabaAdapter(this,R.layout.saibaba_customlist,arrayList);
        songsList.setAdapter(saiBabaAdapter);

        songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SaiBaba.this, UniversalPlayer.class);
                Bundle extras = new Bundle();
                // The player reads back exactly these keys, songs and position.
                extras.putSerializable("songs",arrayList);
                intent.putExtras(extras);
                intent.putExtra("position",i);
                startActivity(intent);
            }
        });


    }
}

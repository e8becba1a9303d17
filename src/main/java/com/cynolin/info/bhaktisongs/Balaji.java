/*
 * Shows the Balaji song list with a banner ad and opens UniversalPlayer when a row is tapped.
 * onCreate first initializes the ads SDK and loads a request into the banner. It then builds a
 * fixed list of MusicManager entries, each pairing a title with a raw audio resource, and binds
 * the list to the ListView through BalajiAdapter. The click listener hands the whole list and the
 * tapped index to the player. The player then steps through that same list for next and previous.
 */
package com.cynolin.info.bhaktisongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Balaji extends AppCompatActivity {
    private AdView mAdView;
    private BalajiAdapter balajiAdapter;
    private ArrayList<MusicManager> arrayList;
    private ListView songsList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balaji_list);
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        songsList = findViewById(R.id.song_list);

        // The order of these adds fixes both the row order on screen and the playback order. The
        // player uses the tapped row index directly as an index into this list.
        arrayList = new ArrayList<>();

        arrayList.add(new MusicManager("Sathanamavali",R.raw.srivenkateswarasathanamavali));
        arrayList.add(new MusicManager("Sahasranamavali",R.raw.srivenkateswarasahasranamavali));
        arrayList.add(new MusicManager("Sudharshana Ashtakam",R.raw.srisudharshanaashtakam));
        arrayList.add(new MusicManager("Srinivasa Gadhyam",R.raw.srisrinivasagadhyam));
        arrayList.add(new MusicManager("Sri Seshasaila",R.raw.sriseshasaila));
        arrayList.add(new MusicManager("Venkateshwara Leelalu",R.raw.venkateswaraleelalu));

        // The adapter is built on this same list, so a row's position equals its index here.
        balajiAdapter = new BalajiAdapter(this,R.layout.balaji_customlist,arrayList);
        songsList.setAdapter(balajiAdapter);

        songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Balaji.this, UniversalPlayer.class);

                Bundle extras = new Bundle();
                // The whole list goes under the key songs and the tapped index under position.
                // These must match the keys UniversalPlayer reads.
                extras.putSerializable("songs",arrayList);
                intent.putExtras(extras);
                intent.putExtra("position",i);

                startActivity(intent);
            }
        });

    }
}

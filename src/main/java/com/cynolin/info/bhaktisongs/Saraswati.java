/*
 * Shows the Saraswati song list with a banner ad and opens UniversalPlayer for a tapped row.
 * onCreate initializes the ads SDK, loads the banner, and builds a fixed list of MusicManager
 * title and raw resource pairs. It binds the list through SaraswatiAdapter, using the
 * lakshmi_devi_list screen layout and lakshmi_customlist row layout. A tap passes the full list
 * and the row index to the player, which steps through the same list.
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

public class Saraswati extends AppCompatActivity {
    private AdView mAdView;
    private SaraswatiAdapter saraswatiAdapter;
    private ArrayList<MusicManager> arrayList;
    private ListView songsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lakshmi_devi_list);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        songsList = findViewById(R.id.song_list);

        // The order of these adds is the row order and the playback order. For example, index 0 is
        // Basara Suprabhatam.
        arrayList = new ArrayList<>();

        arrayList.add(new MusicManager("Basara Suprabhatam",R.raw.basarasuprabhatam));
        arrayList.add(new MusicManager("Namo Sharada",R.raw.namosharada));
        arrayList.add(new MusicManager("Saraswathi Namasthubyam",R.raw.saraswathinamasthubyam));
        arrayList.add(new MusicManager("Saraswathi Suprabhatham",R.raw.saraswathisuprabhatham));
        arrayList.add(new MusicManager("Ya kundendu Tusara",R.raw.yakundendutusara));

        saraswatiAdapter = new SaraswatiAdapter(this,R.layout.lakshmi_customlist,arrayList);
        songsList.setAdapter(saraswatiAdapter);

        songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Saraswati.this, UniversalPlayer.class);
                Bundle extras = new Bundle();
                // The keys songs and position must stay in step with what UniversalPlayer reads.
                extras.putSerializable("songs",arrayList);
                intent.putExtras(extras);
                intent.putExtra("position",i);
                startActivity(intent);
            }
        });
    }
}

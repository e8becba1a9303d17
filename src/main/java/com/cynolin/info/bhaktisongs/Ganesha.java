/*
 * Shows the Ganesha song list with a banner ad and opens UniversalPlayer for the tapped song.
 * onCreate initializes the ads SDK and loads the banner. It then builds a fixed list of
 * MusicManager entries pairing titles with raw audio resources and binds it to the ListView found
 * as song_list1 through GaneshAdapter. On a tap, the full list and the row index travel in the
 * intent, so the player can start at that row and move through the same list.
 */
package com.cynolin.info.bhaktisongs;

import android.content.Intent;
import android.media.MediaPlayer;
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

public class Ganesha extends AppCompatActivity {
    private AdView mAdView;
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    private ArrayList<MusicManager> arrayList;
    private GaneshAdapter ganeshAdapter;
    private ListView songsList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ganesh_list);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000" );

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // This screen's list uses the id song_list1, unlike the song_list id looked up by the
        // other song screens.
        songsList = findViewById(R.id.song_list1);

        // Row order and playback order both follow these adds. For example, index 5 is Ekadantaya
        // Vakratundaya.
        arrayList = new ArrayList<>();

        arrayList.add(new MusicManager("Aho Vignaraja",R.raw.ahovignaraja));
        arrayList.add(new MusicManager("Ganesam ganaadhi",R.raw.ganesamganaadhi));
        arrayList.add(new MusicManager("Manasuneekam harathi",R.raw.manasuneekamharathi));
        arrayList.add(new MusicManager("Praathahsmaraami",R.raw.praathahsmaraami));
        arrayList.add(new MusicManager("Sri Gananaayaka",R.raw.srigananaayaka));
        arrayList.add(new MusicManager("Ekadantaya Vakratundaya",R.raw.ekadantayavakratundaya));

        ganeshAdapter = new GaneshAdapter(this,R.layout.ganesh_customlist,arrayList);

        songsList.setAdapter(ganeshAdapter);

        songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(Ganesha.this, UniversalPlayer.class);

                Bundle extras = new Bundle();
                // The list travels under songs and the index under position, the two keys the
                // player reads.
                extras.putSerializable("songs",arrayList);
                intent.putExtras(extras);
                intent.putExtra("position",i);

                startActivity(intent);

            }
        });
    }
}

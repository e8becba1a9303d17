/*
 * Plays a song list received through the intent, starting at the index stored under position, with
 * pause, next, previous and a seek bar. onCreate reads the list and releases any earlier player
 * held in the shared static field. It then creates and starts a player for the chosen raw resource
 * and starts a thread that polls the playback position into the seek bar every 500 ms. A Handler
 * swaps the background image every 10 seconds. The static player, position and seek bar maximum
 * are shared by the buttons and the poll thread; onDestroy stops the image rotation and the
 * thread.
 */
package com.cynolin.info.bhaktisongs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.ArrayList;

public class UniversalPlayer extends AppCompatActivity {

    /**
     * Static, so a new UniversalPlayer screen can reach the player left by an earlier one and stop
     * it. Next and previous replace the object held here.
     */
    private static MediaPlayer mediaPlayer = new MediaPlayer();
    private MusicManager musicManager;
    private Button pause, next, previous;
    SeekBar sb;
    Thread updateSeekBar;
    int position;
    private ImageView background;
    private Handler handle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.experiment);

        sb = findViewById(R.id.seekBar);
        pause = findViewById(R.id.pause);
        next = findViewById(R.id.next);
        previous = findViewById(R.id.prev);

        background = findViewById(R.id.imageView);

        // These are the backgrounds cycled by the runnable below. With 13 entries, the index runs
        // from 0 to 12 and then wraps.
        final int[] imageArray = {R.drawable.venkateswara, R.drawable.thalli, R.drawable.siva1
                ,R.drawable.rama,R.drawable.kitti,R.drawable.vinnu,R.drawable.krishna,R.drawable.shiv,R.drawable.vinnu1
                ,R.drawable.kri,R.drawable.radha,R.drawable.siv,R.drawable.lak};


        handle = new Handler();
        final Runnable runnable = new Runnable() {
            int i =0;
            @Override
            public void run() {

                background.setImageResource(imageArray[i]);
                i++;
                // After index 12 is shown, i becomes 13, which exceeds length-1 = 12, so i resets
                // to 0.
                if(i>imageArray.length-1){
                    i=0;
                }
                // The runnable reposts itself, so the image changes every 10 seconds until
                // onDestroy removes the pending posts.
                handle.postDelayed(this,10000);

            }
        };

        // The first change comes after 10 seconds; until then the layout's own image is shown.
        handle.postDelayed(runnable,10000);


        updateSeekBar = new Thread(){
            @Override
            public void run() {
                // The duration is read again on each poll, as next and previous change the track. A
                // song that has ended stays at its duration, so polling goes on for the next one
                // until the screen is destroyed. A read from a player that next or previous has just
                // released is skipped.
                int totalDuration = mediaPlayer.getDuration();
                int currentPosition = 0;

                while (mediaPlayer!= null && currentPosition <=totalDuration){
                    try{
                        sleep(500);
                        currentPosition = mediaPlayer.getCurrentPosition();
                        totalDuration = mediaPlayer.getDuration();
                    }catch (InterruptedException ex){
                       // The interrupt sent from onDestroy lands here during sleep and ends the
                       // thread.
                       return;
                    }catch (Exception ex){
                        continue;
                    }
                    sb.setProgress(currentPosition);
                }
            }
        };

        position = getIntent().getIntExtra("position",0);

        final ArrayList<MusicManager> arrayList = (ArrayList<MusicManager>) getIntent().getSerializableExtra("songs");

        MusicManager musicManager = arrayList.get(position);

        // Stops and releases whatever player an earlier screen left in the static field, so one
        // track plays at a time.
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(getApplicationContext(),musicManager.getSong());

        // Only this first track loops. Players made by next and previous are started without
        // setLooping.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        // The seek bar maximum is the track length in milliseconds, so a progress value can go
        // straight to seekTo.
        sb.setMax(mediaPlayer.getDuration());

        updateSeekBar.start();

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends, not on each progress change during it.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes the seek bar range.
                sb.setMax(mediaPlayer.getDuration());
                if(mediaPlayer.isPlaying()){
                    pause.setText(">");
                    mediaPlayer.pause();
                }
                else{
                    pause.setText("||");
                    mediaPlayer.start();
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Wraps forward. With 5 songs, position 4 becomes (4+1)%5 = 0.
                position = (position+1)%arrayList.size();

                MusicManager musicManager = arrayList.get(position);
                mediaPlayer = MediaPlayer.create(getApplicationContext(),musicManager.getSong());
                mediaPlayer.start();
                sb.setMax(mediaPlayer.getDuration());
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.stop();
                mediaPlayer.release();

                // Wraps backward. With 5 songs, position 0 becomes 5-1 = 4.
                position = ((position -1)<0) ? arrayList.size()-1:position-1;
                MusicManager musicManager = arrayList.get(position);
                mediaPlayer = MediaPlayer.create(getApplicationContext(),musicManager.getSong());
                mediaPlayer.start();
                sb.setMax(mediaPlayer.getDuration());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post of the image runnable, which stops the rotation.
        handle.removeCallbacksAndMessages(null);
        // The interrupt wakes the poll thread from sleep and it returns. The player is not stopped
        // here, so the track keeps playing after this screen closes until another UniversalPlayer
        // releases it.
        updateSeekBar.interrupt();
    }
}

/*
 * Drives UniversalPlayer with the very intent a list tap sends, then checks playback, looping, the
 * polling thread behind the seek bar, next and previous wraparound, pause, seeking, teardown and
 * the background slideshow. The player lives in a static mediaPlayer field read by reflection, so
 * it carries over from one screen to the next. ShadowMediaPlayer gives every source a fixed
 * length, and media time and posted work advance only as the tests idle the main looper.
 */
package com.cynolin.info.bhaktisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UniversalPlayerTest {
    /**
     * Every source's length in milliseconds, 60 s, so the seek bar max and the later timings can
     * be checked exactly.
     */
    private static final int DURATION = 60000;

    // The host's part: the phone's decoder knows every song's length.
    @Before
    public void knowTheMedia() {
        // Runs before every test, which also undoes the doubled length one test sets; the second
        // argument, 0, is the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    /** Opens the list screen, taps a row, and starts the player with the intent the tap sent. */
    private static ActivityController<UniversalPlayer> openFrom(Class<? extends Activity> screenClass, int row) {
        // setup brings the list screen up to resumed, so its item-click listener is already set.
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        // Ganesha's layout names its list song_list1.
        ListView list = screen.findViewById(screenClass == Ganesha.class ? R.id.song_list1 : R.id.song_list);
        list.performItemClick(null, row, row);
        // Starting the player with the captured intent hands it the position and songs extras the
        // tap put in.
        return Robolectric.buildActivity(UniversalPlayer.class,
                shadowOf(screen).getNextStartedActivity()).setup();
    }

    private static MediaPlayer playing() throws Exception {
        // mediaPlayer is static, hence get(null); reading it on every call gives whichever player
        // next, previous or a new screen last installed.
        Field field = UniversalPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    /** Waits for the seek bar thread, which polls every 500 ms, to show the song's position. */
    private static void assertTheSeekBarFollows(SeekBar seekBar) throws Exception {
        // Takes the target once, then polls up to 40 times at 50 ms, about 2 s or four poll
        // periods; Thread.sleep doesn't advance Robolectric's clock, so the target stays put while
        // waiting.
        int now = playing().getCurrentPosition();
        for (int wait = 0; wait < 40 && seekBar.getProgress() != now; wait++) {
            Thread.sleep(50);
        }
        assertEquals(now, seekBar.getProgress());
    }

    @Test
    public void theTappedSongLoopsAndTheSeekBarFollowsIt() throws Exception {
        // Row 3 of Ganesha is Praathahsmaraami, which is why its raw resource is the expected
        // source.
        UniversalPlayer player = openFrom(Ganesha.class, 3).get();
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        assertEquals(R.raw.praathahsmaraami, shadowOf(playing()).getSourceResId());
        assertTrue(playing().isPlaying());
        assertTrue(playing().isLooping());
        assertEquals(DURATION, seekBar.getMax());

        // Idling 3 s of looper time moves the player's position to at least 3000 ms, which the
        // seek bar thread must then pick up.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(playing().getCurrentPosition() >= 3000);
        assertTheSeekBarFollows(seekBar);
    }

    @Test
    public void theSeekBarFollowsEachSongThatNextAndPreviousStart() throws Exception {
        UniversalPlayer player = openFrom(Devi.class, 0).get();
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // Next and previous release the shared player before they set the new one: a poll that
        // reads it then must not end the polling.
        ShadowMediaPlayer first = shadowOf(playing());
        // With EMULATE, a call in END throws IllegalStateException as on a device. Holding END for
        // 1 s, about two polls, reproduces the gap after a release, and the later checks show the
        // thread survived it.
        first.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        first.setState(ShadowMediaPlayer.State.END);
        Thread.sleep(1000);
        first.setState(ShadowMediaPlayer.State.STARTED);

        // The next source reports 120 s, so a max left at 60000 would show that the new song never
        // reset the bar.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2 * DURATION, 0));
        player.findViewById(R.id.next).performClick();
        assertEquals(2 * DURATION, seekBar.getMax());
        // 65 s is past the old 60 s length, so a bar still capped at the first song's max could
        // not equal the position.
        ShadowLooper.idleMainLooper(DURATION + 5000, TimeUnit.MILLISECONDS);
        assertTheSeekBarFollows(seekBar);
        // Another 60 s brings the total to 125 s, past this song's 120 s, and the bar must still
        // match whatever position the player then reports.
        ShadowLooper.idleMainLooper(DURATION, TimeUnit.MILLISECONDS);
        assertTheSeekBarFollows(seekBar);

        // That song has ended; the one previous starts is followed too.
        player.findViewById(R.id.prev).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTheSeekBarFollows(seekBar);
    }

    @Test
    public void leavingThePlayerEndsItsPollingAndSlideshow() throws Exception {
        ActivityController<UniversalPlayer> controller = openFrom(Saraswati.class, 0);
        ImageView background = controller.get().findViewById(R.id.imageView);
        // Runs the full teardown in order; the thread then gets up to 2 s to exit, and the looper
        // 10 s, one slide period, in which no new image may appear.
        controller.pause().stop().destroy();
        // join returns after 2 s even if the thread is still running, so the isAlive check is what
        // decides the test.
        controller.get().updateSeekBar.join(2000);
        assertFalse(controller.get().updateSeekBar.isAlive());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(background.getDrawable());
    }

    @Test
    public void pauseStopsAndResumesPlayback() throws Exception {
        Button pause = openFrom(Devi.class, 0).get().findViewById(R.id.pause);
        // The button text switches between > and ||, and the shared player's isPlaying must switch
        // with it each time.
        pause.performClick();
        assertEquals(">", pause.getText().toString());
        assertFalse(playing().isPlaying());
        pause.performClick();
        assertEquals("||", pause.getText().toString());
        assertTrue(playing().isPlaying());
    }

    @Test
    public void nextAndPreviousWrapAroundTheList() throws Exception {
        // Row 4 is Shivudu's last song, so next must wrap to index 0 and previous back to 4, each
        // one starting playback.
        UniversalPlayer player = openFrom(Shivudu.class, 4).get();
        player.findViewById(R.id.next).performClick();
        assertEquals(R.raw.bilawashtakam, shadowOf(playing()).getSourceResId());
        assertTrue(playing().isPlaying());
        player.findViewById(R.id.prev).performClick();
        assertEquals(R.raw.viswanathashtakam, shadowOf(playing()).getSourceResId());
        assertTrue(playing().isPlaying());
    }

    @Test
    public void lettingGoOfTheSeekBarSeeksThere() throws Exception {
        SeekBar seekBar = openFrom(SaiBaba.class, 1).get().findViewById(R.id.seekBar);
        // setProgress alone doesn't seek; the stop-tracking callback is called by hand, and idling
        // the looper then runs any work it queued.
        seekBar.setProgress(20000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        ShadowLooper.idleMainLooper();
        assertEquals(20000, playing().getCurrentPosition());
    }

    @Test
    public void theBackgroundChangesEveryTenSecondsAndWraps() {
        // Changes fall at 10, 130 and 140 s, the 1st, 13th and 14th, so venkateswara must come
        // first and lak last in a cycle of 13 images.
        ImageView background = openFrom(Saraswati.class, 2).get().findViewById(R.id.imageView);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(R.drawable.venkateswara, shadowOf(background.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals(R.drawable.lak, shadowOf(background.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(R.drawable.venkateswara, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNewPlayerScreenStopsTheLastSong() throws Exception {
        // The first controller is dropped without teardown, so only the second player's start can
        // have released the first player and left it in END.
        openFrom(Balaji.class, 0);
        MediaPlayer first = playing();
        openFrom(Balaji.class, 5);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.venkateswaraleelalu, shadowOf(playing()).getSourceResId());
        assertTrue(playing().isPlaying());
    }
}

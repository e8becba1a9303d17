/*
 * Checks navigation from the home buttons to each list and from each list to the player. The six
 * screens are walked by index, so SCREENS, TITLES and the home button ids must stay in the same
 * order.
 */
package com.cynolin.info.bhaktisongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest {
    private static final Class<?>[] SCREENS = {Balaji.class, Devi.class, Ganesha.class,
            SaiBaba.class, Saraswati.class, Shivudu.class};
    /**
     * Expected row text for each screen, in display order; TITLES[i] belongs to SCREENS[i], so
     * reordering one array without the other breaks every check.
     */
    private static final String[][] TITLES = {
            {"Sathanamavali", "Sahasranamavali", "Sudharshana Ashtakam", "Srinivasa Gadhyam",
                    "Sri Seshasaila", "Venkateshwara Leelalu"},
            {"Ayigiri Nandhini", "Om Jayanthimangala", "Sri Mahasasuramardini",
                    "Sri Mahasaraswathi", "Sri Rajarajeshwari"},
            {"Aho Vignaraja", "Ganesam ganaadhi", "Manasuneekam harathi", "Praathahsmaraami",
                    "Sri Gananaayaka", "Ekadantaya Vakratundaya"},
            {"Aarti Dyanaraja", "Aarti Tukarama", "Om Jai Jagdish", "Om Sai", "Sadasatvrupam"},
            {"Basara Suprabhatam", "Namo Sharada", "Saraswathi Namasthubyam",
                    "Saraswathi Suprabhatham", "Ya kundendu Tusara"},
            {"Bilwashtakam", "Lingashtakam", "Prabhum Prananatham", "Sivastotram",
                    "Viswanathashtakam"}};

    @Test
    public void eachHomeButtonOpensItsList() {
        // The same home activity takes all six clicks in turn; each click queues one intent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.balaji, R.id.devi, R.id.ganesha, R.id.saibaba, R.id.saraswati,
                R.id.shivudu};
        for (int s = 0; s < SCREENS.length; s++) {
            // getNextStartedActivity removes and returns the oldest recorded intent, so each
            // assertion consumes exactly the intent its own click started.
            home.findViewById(buttons[s]).performClick();
            assertEquals(SCREENS[s].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachListShowsItsTitlesOverABannerAndATapOpensThePlayer() {
        for (int s = 0; s < SCREENS.length; s++) {
            Activity screen = Robolectric.buildActivity((Class<Activity>) SCREENS[s]).setup().get();
            // With the stubbed AdView only loadAd writes Ad, so this proves the screen loaded its
            // banner.
            assertEquals("Ad", ((TextView) screen.findViewById(R.id.adView)).getText().toString());
            // Index 2 is Ganesha, whose layout gives its list a different id.
            ListView list = screen.findViewById(s == 2 ? R.id.song_list1 : R.id.song_list);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getCount(); i++) {
                // Asks the adapter for each row instead of reading ListView children, so the check
                // doesn't depend on which rows were laid out.
                shown.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
            }
            assertEquals(Arrays.asList(TITLES[s]), shown);

            // Taps the last row, for example index 5 of Balaji's six titles, so a position stuck
            // at 0 would fail.
            int last = list.getCount() - 1;
            // A null view is enough, since the position and id passed here are what the list's
            // item-click listener receives.
            list.performItemClick(null, last, last);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(UniversalPlayer.class.getName(), intent.getComponent().getClassName());
            assertEquals(last, intent.getIntExtra("position", -1));
            List<String> songs = new ArrayList<>();
            // Elements are compared through toString, their titles, so the check needs no equals
            // on the songs and proves the full list went across in order.
            for (Object song : (List<?>) intent.getSerializableExtra("songs")) {
                songs.add(song.toString());
            }
            assertEquals(shown, songs);
        }
    }
}

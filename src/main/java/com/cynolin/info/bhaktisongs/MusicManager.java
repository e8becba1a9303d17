/*
 * Pairs a title with a raw audio resource id, both fixed at construction; code outside the class
 * reaches the title only through toString and the id only through getSong.
 */
package com.cynolin.info.bhaktisongs;

import java.io.Serializable;

/**
 * One song: the title the list rows show and its raw audio resource. Serializable, since the
 * list screens hand the whole list to UniversalPlayer as a Serializable extra.
 */
public class MusicManager implements Serializable {
    /**
     * A String and an int, both serializable, so a whole list of songs can ride in an Intent
     * extra.
     */
    private String title;
    private int song;

    public MusicManager(String title, int song) {
        this.title = title;
        this.song = song;
    }

    public int getSong() {
        return song;
    }

    // ArrayAdapter shows this text in each row.
    @Override
    public String toString() {
        return title;
    }
}

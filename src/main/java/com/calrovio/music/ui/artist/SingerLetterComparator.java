package com.calrovio.music.ui.artist;

import com.calrovio.music.db.table.Singer;

import java.util.Comparator;

/**
 * Raw Comparator, so comparing anything other than a Singer throws ClassCastException.
 */
public class SingerLetterComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Singer singer1 = (Singer) o1;
        Singer singer2 = (Singer) o2;
        return compareLetters(singer1, singer2);
    }

    public int compareLetters(Singer singer1, Singer singer2) {
        // "#" sorts before every other letter and "@" after. All other letters use
        // String.compareTo, which orders by char code. Equal letters are equal.
        if (singer1.getLetter().equals(singer2.getLetter())) {
            return 0;
        } else if (singer1.getLetter().equals("@") || singer2.getLetter().equals("#")) {
            // "@"排在“#”之后
            return 1;
        } else if (singer1.getLetter().equals("#") || singer2.getLetter().equals("@")) {
            // "#"排在“@”之前
            return -1;
        } else {
            return singer1.getLetter().compareTo(singer2.getLetter());
        }
    }
}

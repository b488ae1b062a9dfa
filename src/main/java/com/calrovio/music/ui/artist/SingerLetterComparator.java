package com.calrovio.music.ui.artist;

import com.calrovio.music.db.table.Singer;

import java.util.Comparator;

/**
 * Raw Comparator, so comparing anything other than a Singer throws ClassCastException.
 */
public class SingerLetterComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Singer p1 = (Singer) o1;
        Singer p2 = (Singer) o2;
        return compareLetters(p1, p2);
    }

    public int compareLetters(Singer user1, Singer user2) {
        // "#" sorts before every other letter and "@" after. All other letters use
        // String.compareTo, which orders by char code. Equal letters are equal.
        if (user1.getLetter().equals(user2.getLetter())) {
            return 0;
        } else if (user1.getLetter().equals("@") || user2.getLetter().equals("#")) {
            // "@"排在“#”之后
            return 1;
        } else if (user1.getLetter().equals("#") || user2.getLetter().equals("@")) {
            // "#"排在“@”之前
            return -1;
        } else {
            return user1.getLetter().compareTo(user2.getLetter());
        }
    }
}

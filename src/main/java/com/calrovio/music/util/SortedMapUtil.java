package com.calrovio.music.util;

import java.util.Map;
import java.util.TreeMap;

public class SortedMapUtil {

    /** A copy of the map ordered by key. */
    public static <K, V> Map<K, V> sortedCopy(Map<K, V> map) {
        return new TreeMap<>(map);
    }
}

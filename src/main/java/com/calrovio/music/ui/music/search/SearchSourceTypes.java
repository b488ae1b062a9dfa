/*
 * Defines four enum constants naming search sources, ANY among them.
 */
package com.calrovio.music.ui.music.search;

public class SearchSourceTypes {
    public enum SearchSource {
        ANY,
        QQ,
        NETEASE,
        XIAMI
    }
}

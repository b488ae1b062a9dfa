/*
 * Stores one search keyword as an ObjectBox entity; an id of 0 means it has not been put yet.
 */
package com.calrovio.music.db;

import io.objectbox.annotation.Entity;

@Entity
public class SearchHistory {
    public long id;
    public String title;
}

/*
 * Holds one SEARCH_HISTORY row: a nullable id and the title text.
 */
package com.calrovio.music.db.table;

/**
 * Row of the SEARCH_HISTORY table, as SearchHistoryDao reads and writes it.
 */
public class SearchHistory {
    private Long id;
    private String title;

    public SearchHistory() {
    }

    /**
     * Leaves id null so only the title is set; the two-argument form sets both fields.
     */
    public SearchHistory(String title) {
        this.title = title;
    }

    public SearchHistory(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Writes SearchHistory objects into an ObjectBox store. Each put makes one native collect call
 * carrying only the title, then copies the returned id onto the entity. It handles no relations
 * and attaches no store to the entity.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD operations for SearchHistory entities.
 */
@SuppressWarnings("all")
public final class SearchHistoryCursor extends Cursor<SearchHistory> {
    private final static SearchHistory_.SearchHistoryIdGetter ID_GETTER = SearchHistory_.__ID_GETTER;

    /**
     * Taken from SearchHistory_.title, whose property id is 2.
     */
    private final static int __ID_title = SearchHistory_.title.id;

    public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchHistory entity) {
        String title = entity.title;
        // A null title gives property id 0, which tells collect to skip the slot.
        int __id1 = title != null ? __ID_title : 0;

        // Flag 3 opens and completes the put in this single call. An entity.id of 0 asks the store
        // for a new id; any other value overwrites that object. Every slot after the title has id
        // 0 and is skipped.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id1, title, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        return __assignedId;
    }

    /**
     * SearchHistory_.__CURSOR_FACTORY holds an instance. createCursor wraps a native cursor handle
     * in a new SearchHistoryCursor.
     */
    static final class Factory implements CursorFactory<SearchHistory> {
        @Override
        public Cursor<SearchHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryCursor(tx, cursor, boxStore);
        }
    }
}

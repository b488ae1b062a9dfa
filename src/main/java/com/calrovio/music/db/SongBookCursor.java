/*
 * Writes SongBook objects into an ObjectBox store with a single native collect call per put. That
 * call carries name, source and sourceid, and the returned id is copied onto the entity. Values
 * are read through SongBook's getters, but the id through its public field.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD operations for SongBook entities.
 */
@SuppressWarnings("all")
public final class SongBookCursor extends Cursor<SongBook> {
    private final static SongBook_.SongBookIdGetter ID_GETTER = SongBook_.__ID_GETTER;

    /**
     * Property ids from SongBook_: name is 3, sourceid 2, source 4.
     */
    private final static int __ID_name = SongBook_.name.id;
    private final static int __ID_sourceid = SongBook_.sourceid.id;
    private final static int __ID_source = SongBook_.source.id;

    public SongBookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SongBook_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SongBook entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SongBook entity) {
        String name = entity.getName();
        // A null string sends property id 0, so collect skips that slot.
        int __id1 = name != null ? __ID_name : 0;
        String source = entity.getSource();
        int __id3 = source != null ? __ID_source : 0;

        // name and source fill the first two string slots, and sourceid goes in the first long
        // slot. Flag 3 opens and completes the put in this one call. An entity.id of 0 asks for a
        // new id. Every remaining slot has id 0 and is skipped.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, name, __id3, source, 0, null, 0, null,
                __ID_sourceid, entity.getSourceid(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        return __assignedId;
    }

    /**
     * SongBook_.__CURSOR_FACTORY holds an instance. createCursor wraps a native cursor handle in a
     * new SongBookCursor.
     */
    static final class Factory implements CursorFactory<SongBook> {
        @Override
        public Cursor<SongBook> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SongBookCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Writes Singer objects into an ObjectBox store over two native collect calls. The first call
 * carries four of the five strings. The second carries the letter and returns the assigned id,
 * which is copied onto the entity. Values are read through Singer's getters, but the id through
 * its public field.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD operations for Singer entities.
 */
@SuppressWarnings("all")
public final class SingerCursor extends Cursor<Singer> {
    private final static Singer_.SingerIdGetter ID_GETTER = Singer_.__ID_GETTER;

    /**
     * Property ids taken from Singer_. For example, singername's id is 2.
     */
    private final static int __ID_singername = Singer_.singername.id;
    private final static int __ID_country = Singer_.country.id;
    private final static int __ID_singer_mid = Singer_.singer_mid.id;
    private final static int __ID_singer_pic = Singer_.singer_pic.id;
    private final static int __ID_letter = Singer_.letter.id;

    public SingerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Singer_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Singer entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Singer entity) {
        String singername = entity.getSingername();
        // A null value sends property id 0, which makes collect skip that slot instead of writing
        // null.
        int __id1 = singername != null ? __ID_singername : 0;
        String country = entity.getCountry();
        int __id2 = country != null ? __ID_country : 0;
        String singer_mid = entity.getSinger_mid();
        int __id3 = singer_mid != null ? __ID_singer_mid : 0;
        String singer_pic = entity.getSinger_pic();
        int __id4 = singer_pic != null ? __ID_singer_pic : 0;

        // Flag 1 opens a put that the next call completes. The singer has five strings but
        // collect313311 has only three string slots, so four go here and letter goes in the
        // completing call.
        collect400000(cursor, 0, 1,
                __id1, singername, __id2, country, __id3, singer_mid, __id4, singer_pic);

        String letter = entity.getLetter();
        int __id6 = letter != null ? __ID_letter : 0;

        // Flag 2 completes the put and returns the id. An entity.id of 0 asks for a new id; any
        // other value overwrites that object. Every non-string slot has id 0 and is skipped.
        long __assignedId = collect313311(cursor, entity.id, 2, __id6, letter, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        return __assignedId;
    }

    /**
     * Singer_.__CURSOR_FACTORY holds an instance. createCursor wraps a native cursor handle in a
     * new SingerCursor.
     */
    static final class Factory implements CursorFactory<Singer> {
        @Override
        public Cursor<Singer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SingerCursor(tx, cursor, boxStore);
        }
    }
}

package com.calrovio.music.db;

import io.objectbox.a.a_2;
import io.objectbox.a.d_2;
import io.objectbox.c_2;
import io.objectbox.e;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.b_2;

import java.util.List;

/**
 * Static description of PlayHistory: id plus ten string properties, the id getter, the cursor
 * factory and the files relation from NetFile.
 */
public final class PlayHistory_ implements c_2<PlayHistory>{

    /** Internal DB name "PlayHistory". */
    public static final String __DB_NAME = "PlayHistory";

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final PlayHistory_ __INSTANCE = new PlayHistory_();

    /** Properties for DB access.*/
    public static final e<PlayHistory> id = new e<PlayHistory>(
            __INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final e<PlayHistory> mid = new e<PlayHistory>(__INSTANCE, 1, 2, String.class, "mid");

    public static final e<PlayHistory> name = new e<PlayHistory>(__INSTANCE, 2, 3, String.class, "name");

    public static final e<PlayHistory> album = new e<PlayHistory>(__INSTANCE, 3, 4, String.class, "album");

    public static final e<PlayHistory> albumname = new e<PlayHistory>(__INSTANCE, 4, 5, String.class, "albumname");

    public static final e<PlayHistory> artist = new e<PlayHistory>(__INSTANCE, 5, 6, String.class, "artist");

    public static final e<PlayHistory> artistID = new e<PlayHistory>(__INSTANCE, 6, 7, String.class, "artistID");

    public static final e<PlayHistory> url_id = new e<PlayHistory>(__INSTANCE, 7, 8, String.class, "url_id");

    public static final e<PlayHistory> pic_id = new e<PlayHistory>(__INSTANCE, 8, 9, String.class, "pic_id");

    public static final e<PlayHistory> lyric_id = new e<PlayHistory>(__INSTANCE, 9, 10, String.class, "lyric_id");

    /**
     * source takes 13 as its third argument while lyric_id takes 10, so that number is not always
     * the index plus one. PlayQueue uses 11 for the same field.
     */
    public static final e<PlayHistory> source = new e<PlayHistory>(__INSTANCE, 10, 13, String.class, "source");


    /** @hide */
    @SuppressWarnings("unchecked")
    public static final e<PlayHistory>[] __ALL_PROPERTIES = new e[]{id,
            mid, name, album, albumname, artist, artistID, url_id, pic_id, lyric_id, source };

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final e<PlayHistory> __ID_PROPERTY = id;

    @Override
    public Class<PlayHistory> getEntityClass() { return __ENTITY_CLASS; }
    public static final Class<PlayHistory> __ENTITY_CLASS = PlayHistory.class;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }
    public static final String __ENTITY_NAME = "PlayHistory";

    @Override
    public e<PlayHistory>[] getAllProperties() { return __ALL_PROPERTIES; }

    public e<PlayHistory> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public io.objectbox.a.b_2<PlayHistory> getIdGetter() { return __ID_GETTER; }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    static final PlayHistoryIdGetter __ID_GETTER = new PlayHistoryIdGetter();

    @Override
    public a_2<PlayHistory> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Returns the id field directly, with no checks.
     */
    static final class PlayHistoryIdGetter implements io.objectbox.a.b_2<PlayHistory> {
        @Override
        public long getId(PlayHistory object) {
            return object.id;
        }
    }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final a_2<PlayHistory> __CURSOR_FACTORY = new PlayHistoryCursor.Factory();
    /**
     * PlayHistory is entity number 4, and NetFile's file relation points to it.
     */
    public static final int __ENTITY_ID = 4;

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    // Additional fields/properties for relations.

    public static final b_2<PlayHistory,NetFile> files =
            new b_2<PlayHistory,NetFile>(__INSTANCE, NetFile_.__INSTANCE,
                    new d_2<PlayHistory>() {
                        // files joins PlayHistory to NetFile through NetFile_.fileId.
                        // NetFile_.file describes the same link from the NetFile side.
                        @Override
                        public List<NetFile> getToMany(PlayHistory entity) {
                            return entity.files;
                        }
                    }, NetFile_.fileId, new io.objectbox.a.e<NetFile>() {
                // Reads NetFile.file, the same field that NetFile_.file reads.
                @Override
                public ToOne<PlayHistory> getToOne(NetFile entity) {
                    return entity.file;
                }
            });
}

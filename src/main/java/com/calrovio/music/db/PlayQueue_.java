package com.calrovio.music.db;

import io.objectbox.a.a_2;
import io.objectbox.a.d_2;
import io.objectbox.c_2;
import io.objectbox.e;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.b_2;

import java.util.List;

/**
 * Static description of PlayQueue: id plus ten string properties, the id getter, the cursor
 * factory and the files relation from QueueFile.
 */
public final class PlayQueue_ implements c_2<PlayQueue>{

    /** Internal DB name "PlayQueue". */
    public static final String __DB_NAME = "PlayQueue";

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final PlayQueue_ __INSTANCE = new PlayQueue_();

    /** Properties for DB access.*/
    public static final e<PlayQueue> id = new e<PlayQueue>(
            __INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final e<PlayQueue> mid = new e<PlayQueue>(__INSTANCE, 1, 2, String.class, "mid");

    public static final e<PlayQueue> name = new e<PlayQueue>(__INSTANCE, 2, 3, String.class, "name");

    public static final e<PlayQueue> album = new e<PlayQueue>(__INSTANCE, 3, 4, String.class, "album");

    public static final e<PlayQueue> albumname = new e<PlayQueue>(__INSTANCE, 4, 5, String.class, "albumname");

    public static final e<PlayQueue> artist = new e<PlayQueue>(__INSTANCE, 5, 6, String.class, "artist");

    public static final e<PlayQueue> artistID = new e<PlayQueue>(__INSTANCE, 6, 7, String.class, "artistID");

    public static final e<PlayQueue> url_id = new e<PlayQueue>(__INSTANCE, 7, 8, String.class, "url_id");

    public static final e<PlayQueue> pic_id = new e<PlayQueue>(__INSTANCE, 8, 9, String.class, "pic_id");

    public static final e<PlayQueue> lyric_id = new e<PlayQueue>(__INSTANCE, 9, 10, String.class, "lyric_id");

    /**
     * source takes 11 here, while PlayHistory passes 13 for its source field.
     */
    public static final e<PlayQueue> source = new e<PlayQueue>(__INSTANCE, 10, 11, String.class, "source");

    /** @hide */
    @SuppressWarnings("unchecked")
    public static final e<PlayQueue>[] __ALL_PROPERTIES = new e[]{id,
            mid, name, album, albumname, artist, artistID, url_id, pic_id, lyric_id, source };

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final e<PlayQueue> __ID_PROPERTY = id;

    @Override
    public Class<PlayQueue> getEntityClass() { return __ENTITY_CLASS; }
    public static final Class<PlayQueue> __ENTITY_CLASS = PlayQueue.class;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }
    public static final String __ENTITY_NAME = "PlayQueue";

    @Override
    public e<PlayQueue>[] getAllProperties() { return __ALL_PROPERTIES; }

    public e<PlayQueue> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public io.objectbox.a.b_2<PlayQueue> getIdGetter() { return __ID_GETTER; }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    static final PlayQueueIdGetter __ID_GETTER = new PlayQueueIdGetter();

    @Override
    public a_2<PlayQueue> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Returns the id field directly, with no checks.
     */
    static final class PlayQueueIdGetter implements io.objectbox.a.b_2<PlayQueue> {
        @Override
        public long getId(PlayQueue object) {
            return object.id;
        }
    }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final a_2<PlayQueue> __CURSOR_FACTORY = new PlayQueueCursor.Factory();
    /**
     * PlayQueue is entity number 10, distinct from NetFile (5) and PlayHistory (4).
     */
    public static final int __ENTITY_ID = 10;

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    // Additional fields/properties for relations.

    public static final b_2<PlayQueue,QueueFile> files =
            new b_2<PlayQueue,QueueFile>(__INSTANCE, QueueFile_.__INSTANCE,
                    new d_2<PlayQueue>() {
                        // files joins PlayQueue to QueueFile through QueueFile_.fileId. The last
                        // callback reads the QueueFile side of the same link.
                        @Override
                        public List<QueueFile> getToMany(PlayQueue entity) {
                            return entity.files;
                        }
                    }, QueueFile_.fileId, new io.objectbox.a.e<QueueFile>() {
                // Returns QueueFile.file, the field that QueueFile_.file also reads.
                @Override
                public ToOne<PlayQueue> getToOne(QueueFile entity) {
                    return entity.file;
                }
            });
}

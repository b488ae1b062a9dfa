/*
 * Describes the PlayQueue entity to ObjectBox: eleven properties, the id accessor, the cursor
 * factory and the files relation to QueueFile. It matches PlayHistory_ except that property ids
 * run from 1 to 11 without a gap and the entity id is 10. PlayQueueCursor reads its property ids
 * here. QueueFile's fileId and file getter tie each QueueFile to the PlayQueue whose id it stores.
 */
package com.calrovio.music.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.RelationInfo;

import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import java.util.List;

public final class PlayQueue_ implements EntityInfo<PlayQueue>{

    /** Internal DB name "PlayQueue". */
    public static final String __DB_NAME = "PlayQueue";

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final PlayQueue_ __INSTANCE = new PlayQueue_();

    /** Properties for DB access.*/
    public static final Property<PlayQueue> id = new Property<PlayQueue>(
            __INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 is the index in __ALL_PROPERTIES, and 2 is the property id under which
     * PlayQueueCursor sends mid.
     */
    public static final Property<PlayQueue> mid = new Property<PlayQueue>(__INSTANCE, 1, 2, String.class, "mid");

    public static final Property<PlayQueue> name = new Property<PlayQueue>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<PlayQueue> album = new Property<PlayQueue>(__INSTANCE, 3, 4, String.class, "album");

    public static final Property<PlayQueue> albumname = new Property<PlayQueue>(__INSTANCE, 4, 5, String.class, "albumname");

    public static final Property<PlayQueue> artist = new Property<PlayQueue>(__INSTANCE, 5, 6, String.class, "artist");

    public static final Property<PlayQueue> artistID = new Property<PlayQueue>(__INSTANCE, 6, 7, String.class, "artistID");

    public static final Property<PlayQueue> url_id = new Property<PlayQueue>(__INSTANCE, 7, 8, String.class, "url_id");

    public static final Property<PlayQueue> pic_id = new Property<PlayQueue>(__INSTANCE, 8, 9, String.class, "pic_id");

    public static final Property<PlayQueue> lyric_id = new Property<PlayQueue>(__INSTANCE, 9, 10, String.class, "lyric_id");

    /**
     * The property id is 11, while PlayHistory_'s source uses 13; each entity numbers its own
     * properties.
     */
    public static final Property<PlayQueue> source = new Property<PlayQueue>(__INSTANCE, 10, 11, String.class, "source");

    /** @hide */
    @SuppressWarnings("unchecked")
    public static final Property<PlayQueue>[] __ALL_PROPERTIES = new Property[]{id,
            mid, name, album, albumname, artist, artistID, url_id, pic_id, lyric_id, source };

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final Property<PlayQueue> __ID_PROPERTY = id;

    @Override
    public Class<PlayQueue> getEntityClass() { return __ENTITY_CLASS; }
    public static final Class<PlayQueue> __ENTITY_CLASS = PlayQueue.class;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }
    public static final String __ENTITY_NAME = "PlayQueue";

    @Override
    public Property<PlayQueue>[] getAllProperties() { return __ALL_PROPERTIES; }

    public Property<PlayQueue> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public IdGetter<PlayQueue> getIdGetter() { return __ID_GETTER; }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    static final PlayQueueIdGetter __ID_GETTER = new PlayQueueIdGetter();

    @Override
    public CursorFactory<PlayQueue> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Reads the id field that serves as the primary key; PlayQueueCursor.getId calls it.
     */
    static final class PlayQueueIdGetter implements IdGetter<PlayQueue> {
        @Override
        public long getId(PlayQueue object) {
            return object.id;
        }
    }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final CursorFactory<PlayQueue> __CURSOR_FACTORY = new PlayQueueCursor.Factory();
    /**
     * Entity id 10, unlike PlayHistory_ (4) and NetFile_ (5).
     */
    public static final int __ENTITY_ID = 10;

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    // Additional fields/properties for relations.

    public static final RelationInfo<PlayQueue,QueueFile> files =
            new RelationInfo<PlayQueue,QueueFile>(__INSTANCE, QueueFile_.__INSTANCE,
                    new ToManyGetter<PlayQueue>() {
                        // Gives ObjectBox the entity's files list so it can load the list and
                        // apply pending changes on put.
                        @Override
                        public List<QueueFile> getToMany(PlayQueue entity) {
                            return entity.files;
                        }
                    }, QueueFile_.fileId, new ToOneGetter<QueueFile>() {
                // This is the reverse side: a QueueFile joins a queue's files when its file ToOne
                // targets that PlayQueue, with the link stored as QueueFile_.fileId.
                @Override
                public ToOne<PlayQueue> getToOne(QueueFile entity) {
                    return entity.file;
                }
            });
}

/*
 * Describes the PlayHistory entity to ObjectBox: eleven properties with their ordinals and ids,
 * the id accessor, the cursor factory and the files relation. PlayHistoryCursor takes its property
 * ids from here. The files relation reads the NetFile objects whose fileId equals a PlayHistory's
 * id. It shares NetFile_.fileId and the NetFile file getter with NetFile_.file, so both ends of
 * the link agree.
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

public final class PlayHistory_ implements EntityInfo<PlayHistory>{

    /** Internal DB name "PlayHistory". */
    public static final String __DB_NAME = "PlayHistory";

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final PlayHistory_ __INSTANCE = new PlayHistory_();

    /** Properties for DB access.*/
    public static final Property<PlayHistory> id = new Property<PlayHistory>(
            __INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The ordinal is the index in __ALL_PROPERTIES and the next number is the stored property id;
     * for mid these are index 1 and id 2.
     */
    public static final Property<PlayHistory> mid = new Property<PlayHistory>(__INSTANCE, 1, 2, String.class, "mid");

    public static final Property<PlayHistory> name = new Property<PlayHistory>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<PlayHistory> album = new Property<PlayHistory>(__INSTANCE, 3, 4, String.class, "album");

    public static final Property<PlayHistory> albumname = new Property<PlayHistory>(__INSTANCE, 4, 5, String.class, "albumname");

    public static final Property<PlayHistory> artist = new Property<PlayHistory>(__INSTANCE, 5, 6, String.class, "artist");

    public static final Property<PlayHistory> artistID = new Property<PlayHistory>(__INSTANCE, 6, 7, String.class, "artistID");

    public static final Property<PlayHistory> url_id = new Property<PlayHistory>(__INSTANCE, 7, 8, String.class, "url_id");

    public static final Property<PlayHistory> pic_id = new Property<PlayHistory>(__INSTANCE, 8, 9, String.class, "pic_id");

    public static final Property<PlayHistory> lyric_id = new Property<PlayHistory>(__INSTANCE, 9, 10, String.class, "lyric_id");

    /**
     * The ordinal is 10 but the property id is 13, so ids need not follow ordinals.
     * PlayHistoryCursor sends source under 13 because it reads the id from this object.
     */
    public static final Property<PlayHistory> source = new Property<PlayHistory>(__INSTANCE, 10, 13, String.class, "source");


    /** @hide */
    @SuppressWarnings("unchecked")
    public static final Property<PlayHistory>[] __ALL_PROPERTIES = new Property[]{id,
            mid, name, album, albumname, artist, artistID, url_id, pic_id, lyric_id, source };

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final Property<PlayHistory> __ID_PROPERTY = id;

    @Override
    public Class<PlayHistory> getEntityClass() { return __ENTITY_CLASS; }
    public static final Class<PlayHistory> __ENTITY_CLASS = PlayHistory.class;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }
    public static final String __ENTITY_NAME = "PlayHistory";

    @Override
    public Property<PlayHistory>[] getAllProperties() { return __ALL_PROPERTIES; }

    public Property<PlayHistory> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public IdGetter<PlayHistory> getIdGetter() { return __ID_GETTER; }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    static final PlayHistoryIdGetter __ID_GETTER = new PlayHistoryIdGetter();

    @Override
    public CursorFactory<PlayHistory> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Returns the raw id field; a value of 0 means the object has not been put yet.
     */
    static final class PlayHistoryIdGetter implements IdGetter<PlayHistory> {
        @Override
        public long getId(PlayHistory object) {
            return object.id;
        }
    }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final CursorFactory<PlayHistory> __CURSOR_FACTORY = new PlayHistoryCursor.Factory();
    /**
     * Entity id 4, while NetFile_ uses 5 and PlayQueue_ uses 10.
     */
    public static final int __ENTITY_ID = 4;

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    // Additional fields/properties for relations.

    public static final RelationInfo<PlayHistory,NetFile> files =
            new RelationInfo<PlayHistory,NetFile>(__INSTANCE, NetFile_.__INSTANCE,
                    new ToManyGetter<PlayHistory>() {
                        // Hands ObjectBox the ToMany list held by the entity so it can load that
                        // list and apply changes to it.
                        @Override
                        public List<NetFile> getToMany(PlayHistory entity) {
                            return entity.files;
                        }
                    }, NetFile_.fileId, new ToOneGetter<NetFile>() {
                // This is the back side of the link: setting this ToOne on a NetFile to a
                // PlayHistory is what places the NetFile in that PlayHistory's files.
                @Override
                public ToOne<PlayHistory> getToOne(NetFile entity) {
                    return entity.file;
                }
            });
}

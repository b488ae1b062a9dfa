/*
 * Describes the NetFile entity to ObjectBox: its seven properties with their ordinals and ids, the
 * id accessor, the cursor factory and the file relation to PlayHistory. NetFileCursor reads its
 * property ids from here. PlayHistory_ reuses fileId and the file getter for its reverse files
 * list, so changing an id here changes how stored data is read.
 */
package com.calrovio.music.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class NetFile_ implements EntityInfo<NetFile>{


    /** Internal DB name "NetFile". */
    public static final String __DB_NAME = "NetFile";

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final NetFile_ __INSTANCE = new NetFile_();

    /** Properties for DB access.*/
    public static final Property<NetFile> id = new Property<NetFile>(
            __INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The arguments are the entity, the ordinal (its index in __ALL_PROPERTIES), the property id
     * and the type. For example, mid sits at index 1 and is stored under id 2.
     */
    public static final Property<NetFile> mid = new Property<NetFile>(__INSTANCE, 1, 2, String.class, "mid");

    /**
     * size is declared as an int here, yet NetFileCursor writes it through a long slot.
     */
    public static final Property<NetFile> size = new Property<NetFile>(__INSTANCE, 2, 3, int.class, "size");

    public static final Property<NetFile> format = new Property<NetFile>(__INSTANCE, 3, 4, String.class, "format");

    public static final Property<NetFile> quality = new Property<NetFile>(__INSTANCE, 4, 5, String.class, "quality");

    public static final Property<NetFile> br = new Property<NetFile>(__INSTANCE, 5, 6, String.class, "br");

    /**
     * Holds the id of the PlayHistory that the file relation points to; NetFileCursor fills it
     * from entity.file.getTargetId().
     */
    public static final Property<NetFile> fileId =
            new Property<NetFile>(__INSTANCE, 6, 7, long.class, "fileId", true);


    /** @hide */
    @SuppressWarnings("unchecked")
    public static final Property<NetFile>[] __ALL_PROPERTIES = new Property[]{ id, mid, size, format, quality, br, fileId };

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final Property<NetFile> __ID_PROPERTY = id;

    @Override
    public Class<NetFile> getEntityClass() { return __ENTITY_CLASS; }
    public static final Class<NetFile> __ENTITY_CLASS = NetFile.class;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }
    public static final String __ENTITY_NAME = "NetFile";

    @Override
    public Property<NetFile>[] getAllProperties() { return __ALL_PROPERTIES; }

    public Property<NetFile> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public IdGetter<NetFile> getIdGetter() { return __ID_GETTER; }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    static final NetFileIdGetter __ID_GETTER = new NetFileIdGetter();

    @Override
    public CursorFactory<NetFile> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Reads the primary key straight from the public field; NetFileCursor.getId goes through the
     * shared __ID_GETTER instance.
     */
    static final class NetFileIdGetter implements IdGetter<NetFile> {
        @Override
        public long getId(NetFile object) {
            return object.id;
        }
    }

    /** @hide Used by {@link BoxStore} only. Do not use directly. */
    public static final CursorFactory<NetFile> __CURSOR_FACTORY = new NetFileCursor.Factory();
    /**
     * Entity id 5, which differs from PlayHistory_ (4) and PlayQueue_ (10).
     */
    public static final int __ENTITY_ID = 5;

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    // Additional fields/properties for relations.

    public static final RelationInfo<NetFile,PlayHistory> file =
            new RelationInfo<NetFile,PlayHistory>(__INSTANCE, PlayHistory_.__INSTANCE, NetFile_.fileId,
            new ToOneGetter<NetFile>() {
                // Gives ObjectBox the ToOne held by a NetFile, so the relation can read or set its
                // target through the fileId property.
                @Override
                public ToOne<PlayHistory> getToOne(NetFile entity) {
                    return entity.file;
                }
            });
}

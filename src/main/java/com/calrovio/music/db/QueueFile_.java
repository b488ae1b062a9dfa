/*
 * Describes the QueueFile entity to ObjectBox: database name, entity id, cursor factory, id
 * getter, one Property per stored field, and a RelationInfo tying the file field to PlayQueue
 * through fileId. QueueFileCursor takes its property ids and id getter from here. Java runs these
 * static initializers in textual order, so __INSTANCE must stay above every Property and the
 * RelationInfo that receive it. __ALL_PROPERTIES must stay below the properties it lists, or it
 * would hold nulls.
 */
package com.calrovio.music.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class QueueFile_ implements EntityInfo<QueueFile> {
    public static final String __DB_NAME = "QueueFile";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "QueueFile";

    public static final Class<QueueFile> __ENTITY_CLASS = QueueFile.class;

    /**
     * Handed out by getCursorFactory; QueueFileCursor.Factory creates a QueueFileCursor per native
     * cursor handle.
     */
    public static final CursorFactory<QueueFile> __CURSOR_FACTORY = new QueueFileCursor.Factory();

    static final QueueFileIdGetter __ID_GETTER = new QueueFileIdGetter();

    public final static QueueFile_ __INSTANCE = new QueueFile_();

    /**
     * The arguments are ordinal, property id, type and name. The cursor writes by property id, so
     * mid's id 2 here becomes __ID_mid. The trailing true with the database name "id" goes with
     * this being the property __ID_PROPERTY points to.
     */
    public final static Property<QueueFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<QueueFile> mid = new Property<>(__INSTANCE, 1, 2, String.class, "mid");

    /**
     * size is an int, yet QueueFileCursor passes it in a long slot of collect313311.
     */
    public final static Property<QueueFile> size = new Property<>(__INSTANCE, 2, 3, int.class, "size");

    public final static Property<QueueFile> format = new Property<>(__INSTANCE, 3, 4, String.class, "format");

    public final static Property<QueueFile> quality = new Property<>(__INSTANCE, 4, 5, String.class, "quality");

    public final static Property<QueueFile> br = new Property<>(__INSTANCE, 5, 6, String.class, "br");

    /**
     * Holds the relation's target id; QueueFileCursor writes entity.file.getTargetId() under
     * property id 7.
     */
    public final static Property<QueueFile> fileId = new Property<>(__INSTANCE, 6,
            7, long.class, "fileId", true);

    /**
     * Lists all seven properties in ordinal order 0 to 6, matching each one's first constructor
     * argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QueueFile>[] __ALL_PROPERTIES = new Property[]{
            id,
            mid,
            size,
            format,
            quality,
            br,
            fileId
    };

    public final static Property<QueueFile> __ID_PROPERTY = id;

    /**
     * Joins QueueFile to PlayQueue_ through the fileId property. The anonymous getter hands back
     * the entity's file ToOne, which may be null.
     */
    public final static RelationInfo<QueueFile, PlayQueue> file = new RelationInfo<>(__INSTANCE,
            PlayQueue_.__INSTANCE, fileId, new ToOneGetter<QueueFile>() {
        @Override
        public ToOne<PlayQueue> getToOne(QueueFile entity) {
            return entity.file;
        }
    });

    @Override
    @SuppressWarnings("unchecked")
    public Class<QueueFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<QueueFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<QueueFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<QueueFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<QueueFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the public id field directly; it stays 0 until a put assigns one.
     */
    static final class QueueFileIdGetter implements IdGetter<QueueFile> {
        @Override
        public long getId(QueueFile object) {
            return object.id;
        }
    }
}

package com.calrovio.music.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Metadata for LocalFile. Its names and numbers must agree with the "LocalFile" block in
 * MyObjectBox.getModel.
 */
public final class LocalFile_ implements EntityInfo<LocalFile> {
    public static final String __DB_NAME = "LocalFile";

    /**
     * This is the same 7 that opens the "LocalFile" block in MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "LocalFile";
    public static final Class<LocalFile> __ENTITY_CLASS = LocalFile.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<LocalFile> __CURSOR_FACTORY = new LocalFileCursor.Factory();

    /**
     * ID getter.
     */
    static final LocalFileIdGetter __ID_GETTER = new LocalFileIdGetter();
    static final class LocalFileIdGetter implements IdGetter<LocalFile> {
        @Override
        public long getId(LocalFile entity) {
            return entity.id;
        }
    }

    /**
     * This must stay above every property and the relation. Static fields initialize in textual
     * order, so a field declared above this one would receive null here.
     */
    public static final LocalFile_ __INSTANCE = new LocalFile_();



    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#id}.
     */
    public final static Property<LocalFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#mid}.
     */
    public final static Property<LocalFile> mid = new Property<>(__INSTANCE, 1, 2, String.class, "mid");

    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#size}.
     */
    public final static Property<LocalFile> size = new Property<>(__INSTANCE, 2, 3, int.class, "size");

    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#format}.
     */
    public final static Property<LocalFile> format = new Property<>(__INSTANCE, 3, 4, String.class, "format");

    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#quality}.
     */
    public final static Property<LocalFile> quality = new Property<>(__INSTANCE, 4, 5, String.class, "quality");

    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#br}.
     */
    public final static Property<LocalFile> br = new Property<>(__INSTANCE, 5, 6, String.class, "br");

    /** 
     * 
     * This property corresponds to the id of {@link LocalFile#fileId}.
     */
    public final static Property<LocalFile> fileId = new Property<>(__INSTANCE, 6, 7, long.class, "fileId", true);

    /**
     * The position in this array equals each property's second constructor argument, 0 through 6.
     * The third argument is the number paired with the name in MyObjectBox.getModel; for example,
     * fileId is 7 in both places.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocalFile>[] __ALL_PROPERTIES = new Property[]{
        id,
        mid,
        size,
        format,
        quality,
        br,
        fileId
    };

    /**
     * The file relation must stay below __INSTANCE and fileId. Building it starts LocalMusic_
     * initialization, whose files relation reads both fields from this class while it is still
     * initializing.
     */
    public final static Property<LocalFile> __ID_PROPERTY = id;

    /**
     * The to-one relation {@link LocalFile#file} ({@link LocalMusic}) to its target.
     *
     */
    public final static RelationInfo<LocalFile, LocalMusic> file =
            new RelationInfo<>(
                __INSTANCE,LocalMusic_.__INSTANCE,
            fileId,
            new ToOneGetter<LocalFile>() {
                @Override
                public ToOne<LocalMusic> getToOne(LocalFile entity) {
                    return entity.file;
                }
            });

    @Override
    public Class<LocalFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<LocalFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LocalFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocalFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalFile> getCursorFactory() {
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

}

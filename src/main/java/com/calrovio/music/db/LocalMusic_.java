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

/**
 * Metadata for LocalMusic. Its names and numbers must agree with the "LocalMusic" block in
 * MyObjectBox.getModel.
 */
public final class LocalMusic_ implements EntityInfo<LocalMusic> {
    public static final String __DB_NAME = "LocalMusic";

    /**
     * This is the same 2 that opens the "LocalMusic" block in MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "LocalMusic";
    public static final Class<LocalMusic> __ENTITY_CLASS = LocalMusic.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<LocalMusic> __CURSOR_FACTORY = new LocalMusicCursor.Factory();

    /**
     * ID getter.
     */
    static final LocalMusicIdGetter __ID_GETTER = new LocalMusicIdGetter();
    static final class LocalMusicIdGetter implements IdGetter<LocalMusic> {
        @Override
        public long getId(LocalMusic entity) {
            return entity.id;
        }
    }

    /**
     * This must stay above the properties and files, because static fields initialize in textual
     * order. files also reads LocalFile_.__INSTANCE and LocalFile_.fileId. When LocalFile_ is
     * mid-initialization, those two are set only because LocalFile_ declares them before its file
     * relation.
     */
    public static final LocalMusic_ __INSTANCE = new LocalMusic_();


    /**
     *
     * This property corresponds to the id of {@link LocalMusic#id}.
     */
    public final static Property<LocalMusic> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#mid}.
     */
    public final static Property<LocalMusic> mid = new Property<>(__INSTANCE, 1, 13, String.class, "mid");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#singerId}.
     */
    public final static Property<LocalMusic> singerId = new Property<>(__INSTANCE, 2, 2, String.class, "singerId");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#singerName}.
     */
    public final static Property<LocalMusic> singerName = new Property<>(__INSTANCE, 3, 3, String.class, "singerName");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#title}.
     */
    public final static Property<LocalMusic> title = new Property<>(__INSTANCE, 4, 4, String.class, "title");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#fileSize}.
     */
    public final static Property<LocalMusic> fileSize = new Property<>(__INSTANCE, 5, 5, long.class, "fileSize");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#localPath}.
     */
    public final static Property<LocalMusic> localPath = new Property<>(__INSTANCE, 6, 6, String.class, "localPath");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#lyricId}.
     */
    public final static Property<LocalMusic> lyricId = new Property<>(__INSTANCE, 7, 9, String.class, "lyricId");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#lyric}.
     */
    public final static Property<LocalMusic> lyric = new Property<>(__INSTANCE, 8, 7, String.class, "lyric");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#singerPic}.
     */
    public final static Property<LocalMusic> singerPic = new Property<>(__INSTANCE, 9, 8, String.class, "singerPic");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#coverPic}.
     */
    public final static Property<LocalMusic> coverPic = new Property<>(__INSTANCE, 10, 10, String.class, "coverPic");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#br}.
     */
    public final static Property<LocalMusic> br = new Property<>(__INSTANCE, 11, 11, String.class, "br");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#format}.
     */
    public final static Property<LocalMusic> format = new Property<>(__INSTANCE, 12, 12, String.class, "format");

    /** 
     * 
     * This property corresponds to the id of {@link LocalMusic#source}.
     */
    public final static Property<LocalMusic> source = new Property<>(__INSTANCE, 13, 14, String.class, "source");

    /**
     * Each property's position here equals its second constructor argument, 0 through 13. The
     * third argument follows MyObjectBox.getModel rather than this order: mid is 13, lyricId 9,
     * lyric 7, singerPic 8, source 14. Changing one side without the other puts the two out of
     * step.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocalMusic>[] __ALL_PROPERTIES = new Property[]{
        id,
        mid,
        singerId,
        singerName,
        title,
        fileSize,
        localPath,
        lyricId,
        lyric,
        singerPic,
        coverPic,
        br,
        format,
        source
    };

    public final static Property<LocalMusic> __ID_PROPERTY = id;

    /**
     * Virtual property for the list of {@link LocalFile} that have a to-one relation to this.
     *
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<LocalMusic, LocalFile> files =
            new RelationInfo<>(
                __INSTANCE,LocalFile_.__INSTANCE,
            new ToManyGetter<LocalMusic>() {
                // This getter and the one below are the two sides of one link: the list here and
                // LocalFile.file, joined on LocalFile_.fileId. LocalFile_.file uses the same
                // property.
                @Override
                public List<LocalFile> getToMany(LocalMusic entity) {
                    return entity.files;
                }
            }, LocalFile_.fileId, new ToOneGetter<LocalFile>() {
                // This returns the same field as the getter in LocalFile_.file, so a rename must
                // change both.
                @Override
                public ToOne<LocalMusic> getToOne(LocalFile entity) {
                    return entity.file;
                }
            });

    @Override
    public Class<LocalMusic> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<LocalMusic>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LocalMusic> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocalMusic> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalMusic> getCursorFactory() {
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

package com.calrovio.music.db;

import io.objectbox.a.a_2;
import io.objectbox.a.b_2;
import io.objectbox.c_2;
import io.objectbox.e;

/**
 * Metadata for Singer. SingerCursor reads its field ids and id getter from here when it loads.
 */
public final class Singer_ implements c_2<Singer> {
    public static final String __DB_NAME = "Singer";

    /**
     * Each entity class here carries its own entity id: Singer 1, SongBook 3, SearchHistory 6,
     * QueueFile 11.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Singer";

    public static final Class<Singer> __ENTITY_CLASS = Singer.class;

    public static final a_2<Singer> __CURSOR_FACTORY = new SingerCursor.Factory();

    static final SingerIdGetter __ID_GETTER = new SingerIdGetter();

    /**
     * Static fields start in source order, so __INSTANCE must be declared before id and the other
     * fields that take it, or they would get null.
     */
    public final static Singer_ __INSTANCE = new Singer_();

    public final static e<Singer> id = new e<>(__INSTANCE,
            0, 1, long.class, "id", true, "id");

    public final static e<Singer> singername = new e<>(__INSTANCE,
            1, 2, String.class, "singername");

    public final static e<Singer> country = new e<>(__INSTANCE,
            2, 3, String.class, "country");

    public final static e<Singer> singer_mid = new e<>(__INSTANCE,
            3, 4, String.class, "singer_mid");

    public final static e<Singer> singer_pic = new e<>(__INSTANCE,
            4, 5, String.class, "singer_pic");

    public final static e<Singer> letter = new e<>(__INSTANCE,
            5, 6, String.class, "letter");

    /**
     * Same order as the field declarations. Adding a field means adding it here too.
     */
    @SuppressWarnings("unchecked")
    public final static e<Singer>[] __ALL_PROPERTIES = new e[]{
            id,
            singername,
            country,
            singer_mid,
            singer_pic,
            letter
    };

    /**
     * Must come after id, or it would copy null.
     */
    public final static e<Singer> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings("unchecked")
    public Class<Singer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public e<Singer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public e<Singer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public b_2<Singer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public a_2<Singer> getCursorFactory() {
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

    static final class SingerIdGetter implements b_2<Singer> {
        @Override
        public long getId(Singer object) {
            return object.id;
        }
    }
}

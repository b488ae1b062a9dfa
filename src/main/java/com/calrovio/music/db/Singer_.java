/*
 * Describes the Singer entity to ObjectBox: database name, entity id, cursor factory, id getter,
 * and a Property for each of the six stored fields. SingerCursor takes its property ids and id
 * getter from these statics. Java initializes them in textual order, so __INSTANCE must stay above
 * the properties that receive it, and __ALL_PROPERTIES below them.
 */
package com.calrovio.music.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class Singer_ implements EntityInfo<Singer> {
    public static final String __DB_NAME = "Singer";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Singer";

    public static final Class<Singer> __ENTITY_CLASS = Singer.class;

    public static final CursorFactory<Singer> __CURSOR_FACTORY = new SingerCursor.Factory();

    static final SingerIdGetter __ID_GETTER = new SingerIdGetter();

    public final static Singer_ __INSTANCE = new Singer_();

    /**
     * The arguments are ordinal, property id, type and name. The true and "id" that follow go with
     * this being the property __ID_PROPERTY names.
     */
    public final static Property<Singer> id = new Property<>(__INSTANCE,
            0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2. SingerCursor writes singername under id 2.
     */
    public final static Property<Singer> singername = new Property<>(__INSTANCE,
            1, 2, String.class, "singername");

    public final static Property<Singer> country = new Property<>(__INSTANCE,
            2, 3, String.class, "country");

    public final static Property<Singer> singer_mid = new Property<>(__INSTANCE,
            3, 4, String.class, "singer_mid");

    public final static Property<Singer> singer_pic = new Property<>(__INSTANCE,
            4, 5, String.class, "singer_pic");

    public final static Property<Singer> letter = new Property<>(__INSTANCE,
            5, 6, String.class, "letter");

    /**
     * Lists the six properties in ordinal order 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Singer>[] __ALL_PROPERTIES = new Property[]{
            id,
            singername,
            country,
            singer_mid,
            singer_pic,
            letter
    };

    public final static Property<Singer> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings("unchecked")
    public Class<Singer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<Singer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Singer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Singer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Singer> getCursorFactory() {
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
     * Reads the public id field, which stays 0 until a put assigns one.
     */
    static final class SingerIdGetter implements IdGetter<Singer> {
        @Override
        public long getId(Singer object) {
            return object.id;
        }
    }
}

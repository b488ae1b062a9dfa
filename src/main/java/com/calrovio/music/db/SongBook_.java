/*
 * Describes the SongBook entity to ObjectBox: database name, entity id, cursor factory, id getter,
 * and descriptors for its four properties. SongBookCursor reads the property ids and id getter
 * from these statics. Java initializes them in textual order, so __INSTANCE must come before the
 * Property fields that receive it, and __ALL_PROPERTIES after them.
 */
package com.calrovio.music.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class SongBook_ implements EntityInfo<SongBook> {
    public static final String __DB_NAME = "SongBook";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "SongBook";

    public static final Class<SongBook> __ENTITY_CLASS = SongBook.class;

    public static final CursorFactory<SongBook> __CURSOR_FACTORY = new SongBookCursor.Factory();

    static final SongBookIdGetter __ID_GETTER = new SongBookIdGetter();

    public final static SongBook_ __INSTANCE = new SongBook_();

    /**
     * The arguments are ordinal, property id, type and name. The trailing true and "id" go with
     * this being the property that __ID_PROPERTY points to.
     */
    public final static Property<SongBook> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2. The cursor writes this int value in a long slot of its collect
     * call.
     */
    public final static Property<SongBook> sourceid = new Property<>(__INSTANCE, 1, 2, int.class, "sourceid");

    public final static Property<SongBook> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<SongBook> source = new Property<>(__INSTANCE, 3, 4, String.class, "source");

    /**
     * Lists the properties in ordinal order 0 to 3. This order puts sourceid before name, unlike
     * the order the cursor fills slots.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SongBook>[] __ALL_PROPERTIES = new Property[]{
            id,
            sourceid,
            name,
            source
    };

    public final static Property<SongBook> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings("unchecked")
    public Class<SongBook> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<SongBook>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SongBook> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SongBook> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SongBook> getCursorFactory() {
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
     * Reads the public id field, which is 0 until a put assigns one.
     */
    static final class SongBookIdGetter implements IdGetter<SongBook> {
        @Override
        public long getId(SongBook object) {
            return object.id;
        }
    }
}

/*
 * Describes the SearchHistory entity to ObjectBox: database name, entity id, cursor factory, id
 * getter, and descriptors for its two properties, id and title. SearchHistoryCursor reads the
 * title's property id and the id getter from these statics. Java initializes them in textual
 * order, so __INSTANCE must precede the Property fields that receive it, and __ALL_PROPERTIES must
 * follow them.
 */
package com.calrovio.music.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class SearchHistory_ implements EntityInfo<SearchHistory> {
    public static final String __DB_NAME = "SearchHistory";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "SearchHistory";

    public static final Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;

    public static final CursorFactory<SearchHistory> __CURSOR_FACTORY = new SearchHistoryCursor.Factory();

    static final SearchHistoryIdGetter __ID_GETTER = new SearchHistoryIdGetter();

    public final static SearchHistory_ __INSTANCE = new SearchHistory_();

    /**
     * The arguments are ordinal, property id, type and name. The extra true and "id" go with this
     * being the property that __ID_PROPERTY names.
     */
    public final static Property<SearchHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; the cursor writes the title under that id.
     */
    public final static Property<SearchHistory> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * Holds id then title, in ordinal order 0 and 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchHistory>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public final static Property<SearchHistory> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings("unchecked")
    public Class<SearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<SearchHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SearchHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistory> getCursorFactory() {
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
    static final class SearchHistoryIdGetter implements IdGetter<SearchHistory> {
        @Override
        public long getId(SearchHistory object) {
            return object.id;
        }
    }
}

/*
 * Describes the FavFile entity to ObjectBox. It gives the entity's names and id, each property
 * with its position and property id, how to read the id, and which cursor factory to use. It also
 * defines the to-one relation to Favorite, kept in fileId. FavFileCursor and Favorite_ read these
 * static fields.
 */
package com.calrovio.music.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FavFile_ implements EntityInfo<FavFile> {
  public static final Class<FavFile> __ENTITY_CLASS = FavFile.class;

  public static final String __DB_NAME = "FavFile";

  /**
   * Entity id 9; Favorite_ uses 8.
   */
  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "FavFile";

  public static final CursorFactory<FavFile> __CURSOR_FACTORY = new FavFileCursor.Factory();

  static final FavFileIdGetter __ID_GETTER = new FavFileIdGetter();

  /**
   * This field is declared before the properties, which take it as their owner. Static fields
   * initialise in text order, so moving it below them would hand them null.
   */
  public static final FavFile_ __INSTANCE = new FavFile_();

  /**
   * The arguments are position, property id, type and name; the two values after the name belong
   * to the id property.
   */
  public static final Property<FavFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<FavFile> mid = new Property<>(__INSTANCE, 1, 2, String.class, "mid");

  public static final Property<FavFile> size = new Property<>(__INSTANCE, 2, 3, int.class, "size");

  public static final Property<FavFile> format = new Property<>(__INSTANCE, 3, 4, String.class, "format");

  public static final Property<FavFile> quality = new Property<>(__INSTANCE, 4, 5, String.class, "quality");

  public static final Property<FavFile> br = new Property<>(__INSTANCE, 5, 6, String.class, "br");

  /**
   * Holds the target id of the file relation. FavFileCursor.put fills it from
   * entity.file.getTargetId().
   */
  public static final Property<FavFile> fileId = new Property<>(__INSTANCE, 6, 7, long.class, "fileId", true);

  /**
   * Listed in the order of the first constructor argument, 0 to 6.
   */
  @SuppressWarnings("unchecked")
  public static final Property<FavFile>[] __ALL_PROPERTIES = new Property[] {
      id,
      mid,
      size,
      format,
      quality,
      br,
      fileId
  };

  public static final Property<FavFile> __ID_PROPERTY = id;

  /**
   * Ties the file field to Favorite through fileId. The getter gives the library each entity's
   * ToOne.
   */
  public static final RelationInfo<FavFile, Favorite> file = new RelationInfo<>(__INSTANCE, Favorite_.__INSTANCE, fileId, new ToOneGetter<FavFile>() {
    @Override
    public ToOne<Favorite> getToOne(FavFile entity) {
      return entity.file;
    }
  });

  @Override
  public Class<FavFile> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<FavFile>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<FavFile> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<FavFile> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<FavFile> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the id field directly; FavFileCursor.getId delegates here.
   */
  static final class FavFileIdGetter implements IdGetter<FavFile> {
    @Override
    public long getId(FavFile object) {
      return object.id;
    }
  }
}

/*
 * Describes the Favorite entity to ObjectBox. It gives the entity's names, entity id 8, and
 * sixteen properties with their positions and property ids. It also supplies the id getter, the
 * cursor factory and the files relation. FavoriteCursor reads property ids from here, and the
 * relation is the reverse of FavFile's fileId link, so this class and FavFile_ must agree.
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

public final class Favorite_ implements EntityInfo<Favorite> {
  public static final Class<Favorite> __ENTITY_CLASS = Favorite.class;

  public static final String __DB_NAME = "Favorite";

  public static final int __ENTITY_ID = 8;

  public static final String __ENTITY_NAME = "Favorite";

  public static final CursorFactory<Favorite> __CURSOR_FACTORY = new FavoriteCursor.Factory();

  static final FavoriteIdGetter __ID_GETTER = new FavoriteIdGetter();

  /**
   * Declared before the properties, which take it as their owner. Moving it below them would hand
   * them null, since static fields initialise in text order.
   */
  public static final Favorite_ __INSTANCE = new Favorite_();

  public static final Property<Favorite> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Positions run 0 to 15 in field order, but property ids do not. fid and sheetId are 6 and 7,
   * while mid through title are 2 to 5, so a property id cannot be inferred from its position.
   */
  public static final Property<Favorite> fid = new Property<>(__INSTANCE, 1, 6, String.class, "fid");

  public static final Property<Favorite> sheetId = new Property<>(__INSTANCE, 2, 7, String.class, "sheetId");

  public static final Property<Favorite> mid = new Property<>(__INSTANCE, 3, 2, String.class, "mid");

  public static final Property<Favorite> singerId = new Property<>(__INSTANCE, 4, 3, String.class, "singerId");

  public static final Property<Favorite> singerName = new Property<>(__INSTANCE, 5, 4, String.class, "singerName");

  public static final Property<Favorite> title = new Property<>(__INSTANCE, 6, 5, String.class, "title");

  public static final Property<Favorite> albumId = new Property<>(__INSTANCE, 7, 8, String.class, "albumId");

  public static final Property<Favorite> albumName = new Property<>(__INSTANCE, 8, 9, String.class, "albumName");

  public static final Property<Favorite> picId = new Property<>(__INSTANCE, 9, 10, String.class, "picId");

  public static final Property<Favorite> urlId = new Property<>(__INSTANCE, 10, 11, String.class, "urlId");

  public static final Property<Favorite> lyricId = new Property<>(__INSTANCE, 11, 12, String.class, "lyricId");

  public static final Property<Favorite> orderId = new Property<>(__INSTANCE, 12, 13, String.class, "orderId");

  public static final Property<Favorite> source = new Property<>(__INSTANCE, 13, 14, String.class, "source");

  public static final Property<Favorite> existSQ = new Property<>(__INSTANCE, 14, 15, String.class, "existSQ");

  public static final Property<Favorite> existHQ = new Property<>(__INSTANCE, 15, 16, String.class, "existHQ");

  /**
   * Listed by position, matching the first constructor argument.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Favorite>[] __ALL_PROPERTIES = new Property[] {
      id,
      fid,
      sheetId,
      mid,
      singerId,
      singerName,
      title,
      albumId,
      albumName,
      picId,
      urlId,
      lyricId,
      orderId,
      source,
      existSQ,
      existHQ
  };

  public static final Property<Favorite> __ID_PROPERTY = id;

  /**
   * Backlink relation: a Favorite's list holds the FavFile records whose fileId equals its id. The
   * first getter returns the list. The second returns each FavFile's ToOne, through which that id
   * is set.
   */
  public static final RelationInfo<Favorite, FavFile> files = new RelationInfo<>(__INSTANCE, FavFile_.__INSTANCE, new ToManyGetter<Favorite>() {
    @Override
    public List<FavFile> getToMany(Favorite entity) {
      return entity.files;
    }
  }, FavFile_.fileId, new ToOneGetter<FavFile>() {
    @Override
    public ToOne<Favorite> getToOne(FavFile entity) {
      return entity.file;
    }
  });

  @Override
  public Class<Favorite> getEntityClass() {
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
  public Property<Favorite>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<Favorite> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Favorite> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Favorite> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the id field directly; FavoriteCursor.getId delegates here.
   */
  static final class FavoriteIdGetter implements IdGetter<Favorite> {
    @Override
    public long getId(Favorite object) {
      return object.id;
    }
  }
}

/*
 * Maps Singer objects to the SINGER table through greenDAO's AbstractDao, with a Long key in "_id"
 * and five nullable text columns. The Properties ordinals, the CREATE TABLE column order, the
 * cursor offsets in readEntity and the bind indexes in bindValues (ordinal plus one) form one
 * layout that every method depends on. An insert with a null id gets its key from SQLite, and
 * updateKeyAfterInsert copies that key onto the entity.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.Singer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SINGER".
*/
public class SingerDao extends AbstractDao<Singer, Long> {

     public static final String TABLENAME = "SINGER";

    /** 
     * Properties of entity Singer.
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties{
        /**
         * Field names keep the entity's spelling, such as singer_mid, while column names are upper
         * case, so SINGER_MID is the column behind the Singer_mid constant.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Singername = new Property(1, String.class, "singername", false, "SINGERNAME");
        public final static Property Country = new Property(2, String.class, "country", false, "COUNTRY");
        public final static Property Singer_mid = new Property(3, String.class, "singer_mid", false, "SINGER_MID");
        public final static Property Singer_pic = new Property(4, String.class, "singer_pic", false, "SINGER_PIC");
        public final static Property Letter = new Property(5, String.class, "letter", false, "LETTER");
    } ;


    public SingerDao(DaoConfig config){
        super(config);
    }

    public SingerDao(DaoConfig config, DaoSession daoSession){
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except "_id" is nullable TEXT, so each string field may round-trip as null.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGER\" (" + 
            "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
            "\"SINGERNAME\" TEXT," + // 1: singername
            "\"COUNTRY\" TEXT," + // 2: country
            "\"SINGER_MID\" TEXT," + // 3: singer_mid
            "\"SINGER_PIC\" TEXT," + // 4: singer_pic
            "\"LETTER\" TEXT);"); // 5: letter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // "IF EXISTS " is added only when ifExists is true; otherwise a missing table makes
        // execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Singer entity) {
        // Resets all parameters to NULL first, so any null field skipped below stays NULL instead
        // of keeping a value from an earlier row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string binds at its ordinal plus one: singername (1) at 2, country (2) at 3, and so
        // on through letter (5) at 6.
        String singername = entity.getSingername();
        if (singername != null) {
            stmt.bindString(2, singername);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(3, country);
        }
 
        String singer_mid = entity.getSinger_mid();
        if (singer_mid != null) {
            stmt.bindString(4, singer_mid);
        }
 
        String singer_pic = entity.getSinger_pic();
        if (singer_pic != null) {
            stmt.bindString(5, singer_pic);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(6, letter);
        }
    }

    /**
     * Makes the same six bindings as the DatabaseStatement overload, but against Android's
     * SQLiteStatement; a change to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Singer entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String singername = entity.getSingername();
        if (singername != null) {
            stmt.bindString(2, singername);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(3, country);
        }
 
        String singer_mid = entity.getSinger_mid();
        if (singer_mid != null) {
            stmt.bindString(4, singer_mid);
        }
 
        String singer_pic = entity.getSinger_pic();
        if (singer_pic != null) {
            stmt.bindString(5, singer_pic);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(6, letter);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Singer readEntity(Cursor cursor, int offset) {
        // Reads offset+0 through offset+5 in Properties order. Each column is checked with isNull
        // first, so SQL NULL becomes a Java null.
        Singer entity = new Singer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // singername
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // country
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // singer_mid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // singer_pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // letter
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Singer entity, int offset) {
        // Refreshes an existing instance from the same column positions as the constructing
        // readEntity, replacing every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSingername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountry(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSinger_mid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSinger_pic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLetter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Singer entity, long rowId) {
        // Copies the SQLite row id onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Singer entity) {
        // A null entity and an entity without an id both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Singer entity) {
        // Dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this type.
        return true;
    }
    
}

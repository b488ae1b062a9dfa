/*
 * Writes PlayHistory objects into ObjectBox. put sends the ten string properties to the native
 * cursor in three collect calls of four, four and two strings. It takes back the assigned id and
 * binds the object to the store, and only then writes pending changes to its files list of NetFile
 * objects. Each NetFile links back through fileId, which can hold this entity's id only once that
 * id is known, so the list is applied last.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for PlayHistory.
 */
public final class PlayHistoryCursor extends Cursor<PlayHistory> {
    private final static PlayHistory_.PlayHistoryIdGetter ID_GETTER = PlayHistory_.__ID_GETTER;

    /**
     * The ids come from the PlayHistory_ properties, so source uses 13 even though it follows
     * lyric_id at 10.
     */
    private final static int __ID_mid = PlayHistory_.mid.id;
    private final static int __ID_name = PlayHistory_.name.id;
    private final static int __ID_album = PlayHistory_.album.id;
    private final static int __ID_albumname = PlayHistory_.albumname.id;
    private final static int __ID_artist = PlayHistory_.artist.id;
    private final static int __ID_artistID = PlayHistory_.artistID.id;
    private final static int __ID_url_id = PlayHistory_.url_id.id;
    private final static int __ID_pic_id = PlayHistory_.pic_id.id;
    private final static int __ID_lyric_id = PlayHistory_.lyric_id.id;
    private final static int __ID_source = PlayHistory_.source.id;

    public PlayHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlayHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PlayHistory entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(PlayHistory entity) {
        entity.__boxStore = boxStoreForEntities;
    }



    /**
     * A factory to create PlayHistoryCursor instances.
     */
    static final class Factory implements CursorFactory<PlayHistory> {
        @Override
        public Cursor<PlayHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlayHistoryCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(PlayHistory entity) {
        String mid = entity.mid;
        // A null string is sent with property id 0, which leaves that property out of the stored
        // object.
        int __id1 = mid != null ? __ID_mid : 0;
        String name = entity.name;
        int __id2 = name != null ? __ID_name : 0;
        String album = entity.album;
        int __id3 = album != null ? __ID_album : 0;
        String albumname = entity.albumname;
        int __id4 = albumname != null ? __ID_albumname : 0;
        String artist = entity.artist;
        int __id5 = artist != null ? __ID_artist : 0;
        String artistID = entity.artistID;
        int __id6 = artistID != null ? __ID_artistID : 0;
        String url_id = entity.url_id;
        int __id7 = url_id != null ? __ID_url_id : 0;
        String pic_id = entity.pic_id;
        int __id8 = pic_id != null ? __ID_pic_id : 0;
        String lyric_id = entity.lyric_id;
        int __id9 = lyric_id != null ? __ID_lyric_id : 0;
        String source = entity.source;
        int __id10 = source != null ? __ID_source : 0;

        // The first call (flag 1) carries mid, name, album and albumname. The second call (flag 0)
        // continues with artist, artistID, url_id and pic_id.
        collect400000(cursor, 0, 1, __id1, mid, __id2, name, __id3, album, __id4, albumname);
        collect400000(cursor, 0, 0, __id5, artist, __id6, artistID, __id7, url_id, __id8, pic_id);
        // The last call (flag 2) completes the write with lyric_id and source, and the remaining
        // string, byte-array and numeric slots all have id 0. When entity.id is 0, a new id is
        // assigned.
        long __assignedId = collect313311(cursor, entity.id, 2, __id9, lyric_id, __id10, source,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;

        attachEntity(entity);

        // Applies only the NetFile additions or removals that the ToMany has tracked. It runs
        // after the id is set so each NetFile gets a real fileId.
        checkApplyToManyToDb(entity.files, NetFile.class);

        return __assignedId;
    }

}

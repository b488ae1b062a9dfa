/*
 * Writes PlayQueue objects into ObjectBox with the same steps as PlayHistoryCursor. It sends ten
 * strings across three collect calls, copies the id back, binds the object to the store, then
 * applies pending changes to the files list of QueueFile objects. The order matters because each
 * QueueFile's fileId can point here only once this object has an id. Factory builds these cursors
 * for PlayQueue_.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for PlayQueue.
 */
public final class PlayQueueCursor extends Cursor<PlayQueue> {
    private final static PlayQueue_.PlayQueueIdGetter ID_GETTER = PlayQueue_.__ID_GETTER;

    /**
     * Cached property ids; in this entity, source is 11.
     */
    private final static int __ID_mid = PlayQueue_.mid.id;
    private final static int __ID_name = PlayQueue_.name.id;
    private final static int __ID_album = PlayQueue_.album.id;
    private final static int __ID_albumname = PlayQueue_.albumname.id;
    private final static int __ID_artist = PlayQueue_.artist.id;
    private final static int __ID_artistID = PlayQueue_.artistID.id;
    private final static int __ID_url_id = PlayQueue_.url_id.id;
    private final static int __ID_pic_id = PlayQueue_.pic_id.id;
    private final static int __ID_lyric_id = PlayQueue_.lyric_id.id;
    private final static int __ID_source = PlayQueue_.source.id;

    public PlayQueueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlayQueue_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PlayQueue entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(PlayQueue entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PlayQueue> {
        @Override
        public Cursor<PlayQueue> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlayQueueCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(PlayQueue entity) {
        String mid = entity.mid;
        // Null strings are sent with id 0 and are left out of the stored object.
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

        // Flag 1 starts the write with the first four strings, and the next call, with flag 0,
        // adds four more.
        collect400000(cursor, 0, 1, __id1, mid, __id2, name, __id3, album, __id4, albumname);
        collect400000(cursor, 0, 0, __id5, artist, __id6, artistID, __id7, url_id, __id8, pic_id);
        // Flag 2 ends the write with lyric_id and source. A zero entity.id asks for a new id, as
        // for a fresh queue entry, while a non-zero id replaces that stored object.
        long __assignedId = collect313311(cursor, entity.id, 2, __id9, lyric_id, __id10, source,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;

        // Stores the transient __boxStore so the files ToMany can reach the store afterwards.
        attachEntity(entity);

        // Writes only the pending QueueFile additions or removals on files.
        checkApplyToManyToDb(entity.files, QueueFile.class);

        return __assignedId;
    }


}

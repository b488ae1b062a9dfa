/*
 * Writes Favorite entities into ObjectBox. put sends the fifteen string properties in four native
 * calls, four at a time and three in the last, and the last call also writes the id. It then
 * stores the assigned id on the entity, attaches the store and writes pending changes to the files
 * list. The Factory builds the cursor through Favorite_.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FavoriteCursor extends Cursor<Favorite> {

    private static final Favorite_.FavoriteIdGetter ID_GETTER = Favorite_.__ID_GETTER;

    /**
     * Property ids come from Favorite_ and do not follow field order; for example, fid is 6 and
     * mid is 2. When a string is null, put passes 0 in place of its id.
     */
    private final static int __ID_fid = Favorite_.fid.id;
    private final static int __ID_sheetId = Favorite_.sheetId.id;
    private final static int __ID_mid = Favorite_.mid.id;
    private final static int __ID_singerId = Favorite_.singerId.id;
    private final static int __ID_singerName = Favorite_.singerName.id;
    private final static int __ID_title = Favorite_.title.id;
    private final static int __ID_albumId = Favorite_.albumId.id;
    private final static int __ID_albumName = Favorite_.albumName.id;
    private final static int __ID_picId = Favorite_.picId.id;
    private final static int __ID_urlId = Favorite_.urlId.id;
    private final static int __ID_lyricId = Favorite_.lyricId.id;
    private final static int __ID_orderId = Favorite_.orderId.id;
    private final static int __ID_source = Favorite_.source.id;
    private final static int __ID_existSQ = Favorite_.existSQ.id;
    private final static int __ID_existHQ = Favorite_.existHQ.id;

    public FavoriteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Favorite_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Favorite entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Favorite entity) {
        String fid = entity.fid;
        int __id1 = fid != null ? __ID_fid : 0;
        String sheetId = entity.sheetId;
        int __id2 = sheetId != null ? __ID_sheetId : 0;
        String mid = entity.mid;
        int __id3 = mid != null ? __ID_mid : 0;
        String singerId = entity.singerId;
        int __id4 = singerId != null ? __ID_singerId : 0;

        // Flag 1 opens the put. The two middle calls pass flag 0 and only add values.
        collect400000(cursor, 0, 1,
                __id1, fid,
                __id2, sheetId,
                __id3, mid,
                __id4, singerId);

        String singerName = entity.singerName;
        int __id5 = singerName != null ? __ID_singerName : 0;
        String title = entity.title;
        int __id6 = title != null ? __ID_title : 0;
        String albumId = entity.albumId;
        int __id7 = albumId != null ? __ID_albumId : 0;
        String albumName = entity.albumName;
        int __id8 = albumName != null ? __ID_albumName : 0;
        collect400000(cursor, 0, 0,
                __id5, singerName,
                __id6, title,
                __id7, albumId,
                __id8, albumName);

        String picId = entity.picId;
        int __id9 = picId != null ? __ID_picId : 0;
        String urlId = entity.urlId;
        int __id10 = urlId != null ? __ID_urlId : 0;
        String lyricId = entity.lyricId;
        int __id11 = lyricId != null ? __ID_lyricId : 0;
        String orderId = entity.orderId;
        int __id12 = orderId != null ? __ID_orderId : 0;
        collect400000(cursor, 0, 0,
                __id9, picId,
                __id10, urlId,
                __id11, lyricId,
                __id12, orderId);

        String source = entity.source;
        int __id13 = source != null ? __ID_source : 0;
        String existSQ = entity.existSQ;
        int __id14 = existSQ != null ? __ID_existSQ : 0;
        String existHQ = entity.existHQ;
        int __id15 = existHQ != null ? __ID_existHQ : 0;
        // Flag 2 completes the put: source, existSQ and existHQ fill three string slots and the
        // rest are zeros. With entity.id 0 the store assigns a new id; otherwise it writes over
        // that id.
        long __assignedId = collect313311(cursor, entity.id, 2,
                __id13, source,
                __id14, existSQ,
                __id15, existHQ,
                0, null, 0, 0L,
                0, 0L, 0, 0L, 0,
                0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id is set before checkApplyToManyToDb, so a new Favorite already has its id when its
        // files list is written.
        entity.id = __assignedId;
        attachEntity(entity);
        // Writes changes made to the files list since it was loaded. The link itself is kept in
        // each FavFile's fileId.
        checkApplyToManyToDb(entity.files, FavFile.class);
        return __assignedId;
    }

    /**
     * Gives the entity its store, so its files list can load from it.
     */
    private void attachEntity(Favorite entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Favorite> {
        @Override
        public Cursor<Favorite> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FavoriteCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

/*
 * Writes FavFile entities into ObjectBox through native collect calls. put first stores the linked
 * Favorite when the relation needs it. It then sends the four strings in one call, and the id,
 * relation id and size in a second call that returns the stored id. The Factory builds this cursor
 * for the store, reached through FavFile_.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class FavFileCursor extends Cursor<FavFile> {

    private static final FavFile_.FavFileIdGetter ID_GETTER = FavFile_.__ID_GETTER;

    /**
     * Property ids come from FavFile_. When a string is null, put passes 0 in place of its id, so
     * that slot carries no value.
     */
    private final static int __ID_mid = FavFile_.mid.id;
    private final static int __ID_size = FavFile_.size.id;
    private final static int __ID_format = FavFile_.format.id;
    private final static int __ID_quality = FavFile_.quality.id;
    private final static int __ID_br = FavFile_.br.id;
    private final static int __ID_fileId = FavFile_.fileId.id;


    public FavFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavFile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FavFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FavFile entity) {
        ToOne<Favorite> favorite = entity.file;
        // The related Favorite is put first so its id exists before fileId is written. The finally
        // block closes the target cursor even if that put throws.
        if (favorite != null && favorite.internalRequiresPutTarget()) {
            Cursor<Favorite> targetCursor = getRelationTargetCursor(Favorite.class);
            try {
                favorite.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String mid = entity.mid;
        int __id1 = mid != null ? __ID_mid : 0;
        String format = entity.format;
        int __id4 = format != null ? __ID_format : 0;
        String quality = entity.quality;
        int __id5 = quality != null ? __ID_quality : 0;
        String br = entity.br;
        int __id6 = br != null ? __ID_br : 0;

        // Flag 1 opens the put with the four string slots; the next call, with flag 2, completes
        // it.
        collect400000(cursor, 0, 1, __id1, mid, __id4, format, __id5, quality, __id6, br);

        // fileId is written from the ToOne's target id, and size goes in an int slot. An entity.id
        // of 0 makes the store assign a new id, which is returned here.
        long __assignedId = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_fileId, entity.file.getTargetId(), __ID_size, entity.size, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The id is written back to the entity and the store is attached, so its file relation can
        // resolve later.
        entity.id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(FavFile entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FavFile> {
        @Override
        public Cursor<FavFile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FavFileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

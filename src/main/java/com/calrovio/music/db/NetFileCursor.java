/*
 * Writes NetFile objects into an ObjectBox store. put first saves a PlayHistory linked through the
 * file relation when that target still needs saving. It then sends the string properties and the
 * numeric properties to the native cursor in two collect calls. Finally it copies back the
 * assigned id and binds the object to the store. Factory is the instance NetFile_ hands out so a
 * cursor is built per transaction.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for NetFile.
 */
public final class NetFileCursor extends Cursor<NetFile> {
    private final static NetFile_.NetFileIdGetter ID_GETTER = NetFile_.__ID_GETTER;

    /**
     * Property ids are copied from NetFile_, so mid is 2. A slot sent with id 0 is ignored, and
     * that is how null strings are left out.
     */
    private final static int __ID_mid = NetFile_.mid.id;
    private final static int __ID_size = NetFile_.size.id;
    private final static int __ID_format = NetFile_.format.id;
    private final static int __ID_quality = NetFile_.quality.id;
    private final static int __ID_br = NetFile_.br.id;
    private final static int __ID_fileId = NetFile_.fileId.id;

    public NetFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NetFile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NetFile entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(NetFile entity) {
        entity.__boxStore = boxStoreForEntities;
    }



    /**
     * A factory to create NetFileCursor instances.
     */
    static final class Factory implements CursorFactory<NetFile> {
        @Override
        public Cursor<NetFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NetFileCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(NetFile entity) {
        ToOne<PlayHistory> file = entity.file;
        // The target cursor is closed in finally so it is released even if saving the target
        // throws.
        if (file != null && file.internalRequiresPutTarget()) {
            Cursor<PlayHistory> targetCursor = getRelationTargetCursor(PlayHistory.class);
            try {
                file.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String mid = entity.mid;
        int __id1 = mid != null ? __ID_mid : 0;
        String format = entity.format;
        int __id2 = format != null ? __ID_format : 0;
        String quality = entity.quality;
        int __id3 = quality != null ? __ID_quality : 0;
        String br = entity.br;
        int __id4 = br != null ? __ID_br : 0;

        // Flag 1 marks this as the first of the collect calls, and the 2 in the next call marks
        // the write complete.
        collect400000(cursor, 0, 1, __id1, mid, __id2, format, __id3, quality, __id4, br);
        // An id of 0 lets the store assign a new one, and a non-zero id overwrites that stored
        // object. fileId and size travel in long slots, and every other slot carries id 0.
        long __assignedId = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0,
                null, __ID_fileId, entity.file.getTargetId(), __ID_size, entity.size,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;

        // Sets the transient store reference so the relations of this object can resolve later.
        attachEntity(entity);

        return __assignedId;
    }
}

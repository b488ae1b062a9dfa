/*
 * Writes QueueFile objects into an ObjectBox store. put first saves a pending PlayQueue target of
 * the file relation. It then sends the four string properties in an opening native collect call,
 * and the relation id and size in a completing call that returns the assigned id. That id is
 * stored back on the entity before the store is attached to it. The property ids are read from the
 * QueueFile_ descriptors, so both classes must agree on them.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * CRUD operations for QueueFile entities.
 */
@SuppressWarnings("all")
public final class QueueFileCursor extends Cursor<QueueFile> {
    /**
     * Reads the entity's public id field, for the library's use of getId.
     */
    private final static QueueFile_.QueueFileIdGetter ID_GETTER = QueueFile_.__ID_GETTER;

    private final static int __ID_mid = QueueFile_.mid.id;
    private final static int __ID_size = QueueFile_.size.id;
    private final static int __ID_format = QueueFile_.format.id;
    private final static int __ID_quality = QueueFile_.quality.id;
    private final static int __ID_br = QueueFile_.br.id;
    private final static int __ID_fileId = QueueFile_.fileId.id;

    public QueueFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueueFile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(QueueFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(QueueFile entity) {
        // The target PlayQueue is put through its own cursor, closed in finally even if that put
        // throws. This runs before the collect calls, so getTargetId below can read the target's
        // id.
        ToOne<PlayQueue> file = entity.file;
        if (file != null && file.internalRequiresPutTarget()) {
            Cursor<PlayQueue> targetCursor = getRelationTargetCursor(PlayQueue.class);
            try {
                file.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String mid = entity.mid;
        // A property id of 0 makes collect skip that slot, so a null string is not written. For
        // example, a null format sends 0 with null instead of __ID_format.
        int __id1 = mid != null ? __ID_mid : 0;
        String format = entity.format;
        int __id5 = format != null ? __ID_format : 0;
        String quality = entity.quality;
        int __id6 = quality != null ? __ID_quality : 0;
        String br = entity.br;
        int __id7 = br != null ? __ID_br : 0;

        // Flag 1 opens a put that a later call completes. collect313311 has only three string
        // slots, so all four strings go in this call.
        collect400000(cursor, 0, 1,
                __id1, mid, __id5, format, __id6, quality, __id7, br);

        // Flag 2 completes the put. entity.id is the key: 0 asks the store for a new id, and any
        // other value overwrites that object. fileId and size fill the first two long slots, and
        // every other slot has id 0 and is skipped.
        long __assignedId = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_fileId, entity.file.getTargetId(), __ID_size, entity.size, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Runs only after both collect calls return. It gives the entity the cursor's store reference.
     */
    private void attachEntity(QueueFile entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * QueueFile_.__CURSOR_FACTORY holds an instance. createCursor wraps a native cursor handle in
     * a new QueueFileCursor.
     */
    static final class Factory implements CursorFactory<QueueFile> {
        @Override
        public Cursor<QueueFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QueueFileCursor(tx, cursor, boxStore);
        }
    }
}

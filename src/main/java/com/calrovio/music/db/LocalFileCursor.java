/*
 * Writes LocalFile entities through an ObjectBox cursor. put first stores a pending LocalMusic
 * target of the file relation. It then sends the four string fields in one call, and the
 * relation's target id and size in a completing call whose result becomes entity.id. Property ids
 * are copied from LocalFile_ when the class loads, and LocalFile_ holds the Factory that creates
 * these cursors for a transaction.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class LocalFileCursor extends Cursor<LocalFile> {
    private final static LocalFile_.LocalFileIdGetter ID_GETTER = LocalFile_.__ID_GETTER;

    /**
     * Each id is read from the matching LocalFile_ property, so fileId here is 7 and mid is 2.
     */
    private final static int __ID_mid = LocalFile_.mid.id;
    private final static int __ID_size = LocalFile_.size.id;
    private final static int __ID_format = LocalFile_.format.id;
    private final static int __ID_quality = LocalFile_.quality.id;
    private final static int __ID_br = LocalFile_.br.id;
    private final static int __ID_fileId = LocalFile_.fileId.id;

    public LocalFileCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, LocalFile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LocalFile entity) {
        // This block must stay ahead of the completing call, which reads entity.file.getTargetId() only
        // after this step has run.
        ToOne<LocalMusic> file = entity.file;
        if (file != null && file.internalRequiresPutTarget()) {
            // The target cursor is closed in the finally block even when the target put throws.
            Cursor<LocalMusic> targetCursor = getRelationTargetCursor(LocalMusic.class);
            try {
                file.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String mid = entity.mid;
        // A null string is paired with id 0 rather than its property id, so no value is passed
        // under that property; format, quality and br follow the same rule.
        int __id2 = mid != null ? __ID_mid : 0;
        String format = entity.format;
        int __id4 = format != null ? __ID_format : 0;
        String quality = entity.quality;
        int __id5 = quality != null ? __ID_quality : 0;
        String br = entity.br;
        int __id6 = br != null ? __ID_br : 0;

        // first put call (flag 1)
        collect400000(cursor, 0, 1,
                __id2, mid, __id4, format, __id5, quality, __id6, br);

        // completing put call (flag 2)
        long __assignedId = entity.id = collect313311(cursor, entity.id, 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_fileId, entity.file.getTargetId(), __ID_size, entity.size, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Runs after entity.id is set and hands the entity this cursor's store through its
        // __boxStore field.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(LocalFile entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<LocalFile> {
        @Override
        public Cursor<LocalFile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LocalFileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

/*
 * Writes LocalMusic entities through an ObjectBox cursor. put reads twelve string fields through
 * getters and passes them four at a time in three calls: the first with flag 1, the next two with
 * flag 0. A completing call with flag 2 then carries fileSize and returns the id, which is stored
 * in entity.id. After that the entity gets this cursor's store, and its files list is applied so
 * LocalFile rows can point at the new id. LocalMusic_ holds the Factory that builds these cursors.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LocalMusicCursor extends Cursor<LocalMusic> {
    private final static LocalMusic_.LocalMusicIdGetter ID_GETTER = LocalMusic_.__ID_GETTER;

    /**
     * Copied from LocalMusic_, so mid is 13 and source 14, and the ids in between are not in
     * declaration order: lyricId is 9 and lyric 7.
     */
    private final static int __ID_mid = LocalMusic_.mid.id;
    private final static int __ID_singerId = LocalMusic_.singerId.id;
    private final static int __ID_singerName = LocalMusic_.singerName.id;
    private final static int __ID_title = LocalMusic_.title.id;
    private final static int __ID_fileSize = LocalMusic_.fileSize.id;
    private final static int __ID_localPath = LocalMusic_.localPath.id;
    private final static int __ID_lyricId = LocalMusic_.lyricId.id;
    private final static int __ID_lyric = LocalMusic_.lyric.id;
    private final static int __ID_singerPic = LocalMusic_.singerPic.id;
    private final static int __ID_coverPic = LocalMusic_.coverPic.id;
    private final static int __ID_br = LocalMusic_.br.id;
    private final static int __ID_format = LocalMusic_.format.id;
    private final static int __ID_source = LocalMusic_.source.id;

    public LocalMusicCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, LocalMusic_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalMusic entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LocalMusic entity) {
        String mid = entity.getMid();
        // A null string gets id 0 in place of its property id, so nothing is passed under that
        // property; every string in the three calls follows this rule.
        int __id1 = mid != null ? __ID_mid : 0;
        String singerId = entity.getSingerId();
        int __id2 = singerId != null ? __ID_singerId : 0;
        String singerName = entity.getSingerName();
        int __id3 = singerName != null ? __ID_singerName : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;

        // first put call (flag 1)
        collect400000(cursor, 0, 1,
                __id1, mid, __id2, singerId, __id3, singerName, __id4, title);

        String localPath = entity.getLocalPath();
        int __id5 = localPath != null ? __ID_localPath : 0;
        String lyricId = entity.getLyricId();
        int __id6 = lyricId != null ? __ID_lyricId : 0;
        String lyric = entity.getLyric();
        int __id7 = lyric != null ? __ID_lyric : 0;
        String singerPic = entity.getSingerPic();
        int __id8 = singerPic != null ? __ID_singerPic : 0;

        // Flag 0 marks a call that continues the same put; it sits between the flag-1 call and the
        // flag-2 call.
        collect400000(cursor, 0, 0,
                __id5, localPath, __id6, lyricId, __id7, lyric, __id8, singerPic);

        String coverPic = entity.getCoverPic();
        int __id9 = coverPic != null ? __ID_coverPic : 0;
        String br = entity.getBr();
        int __id10 = br != null ? __ID_br : 0;
        String format = entity.getFormat();
        int __id11 = format != null ? __ID_format : 0;
        String source = entity.getSource();
        int __id12 = source != null ? __ID_source : 0;

        collect400000(cursor, 0, 0,
                __id9, coverPic, __id10, br, __id11, format, __id12, source);

        // completing put call (flag 2)
        long __assignedId = entity.id = collect004000(cursor, entity.id, 2,
                __ID_fileSize, entity.getFileSize(), 0, 0, 0, 0, 0, 0);

        attachEntity(entity);
        // Needs the id assigned above, since the files relation links each LocalFile back to this
        // entity through LocalFile_.fileId.
        checkApplyToManyToDb(entity.files, LocalFile.class);
        return __assignedId;
    }

    private void attachEntity(LocalMusic entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<LocalMusic> {
        @Override
        public Cursor<LocalMusic> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LocalMusicCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

package com.calrovio.music.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import com.calrovio.music.db.DBManager;
import com.calrovio.music.db.gen.LocalMusicDao;
import com.calrovio.music.db.gen.SDCardMusicDao;
import com.calrovio.music.db.table.LocalMusic;
import com.calrovio.music.db.table.SDCardMusic;
import com.calrovio.music.event.ScanCompletedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the audio files of a folder into the local tables: one SDCARD_MUSIC row per file (the
 * local music screens), the file's path on the download record of the same song (LOCAL_MUSIC, the
 * downloaded list), and drops the rows of files that are gone; then posts the sticky
 * ScanCompletedEvent. Also hands the folder to the system's media index.
 */
public class MediaScanner {
    private static final String[] AUDIO = {".mp3", ".wav", ".flac", ".m4a", ".ape", ".ogg", ".aac"};
    private static MediaScanner instance;
    private final Context context;

    private MediaScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaScanner getInstance(Context context) {
        if (instance == null) {
            instance = new MediaScanner(context);
        }
        return instance;
    }

    public void scan(File dir) {
        scan(dir, null);
    }

    /** Scans as scan(dir) does, then runs done, when given, on the scan's thread. */
    public void scan(File dir, Runnable done) {
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            collect(dir, paths);
            synchronized (MediaScanner.class) {
                store(dir, paths);
            }
            if (!paths.isEmpty()) {
                MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
            }
            EventBus.getDefault().postSticky(new ScanCompletedEvent());
            if (done != null) {
                done.run();
            }
        }).start();
    }

    private static void collect(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, paths);
            } else if (isAudio(file.getName())) {
                paths.add(file.getPath());
            }
        }
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : AUDIO) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static void store(File dir, List<String> paths) {
        SDCardMusicDao sdCardMusicDao = DBManager.getInstance().getDaoSession().getSDCardMusicDao();
        LocalMusicDao localMusicDao = DBManager.getInstance().getDaoSession().getLocalMusicDao();
        for (SDCardMusic row : sdCardMusicDao.loadAll()) {
            if (row.getPath() != null && row.getPath().startsWith(dir.getPath()) && !paths.contains(row.getPath())) {
                sdCardMusicDao.delete(row);
            }
        }
        for (String path : paths) {
            if (sdCardMusicDao.queryBuilder().where(SDCardMusicDao.Properties.Path.eq(path)).count() > 0) {
                continue;
            }
            SDCardMusic music = read(path);
            sdCardMusicDao.insert(music);
            for (LocalMusic record : localMusicDao.queryBuilder().where(
                    LocalMusicDao.Properties.Title.eq(music.getTitle()),
                    LocalMusicDao.Properties.SingerName.eq(music.getSingerName())).list()) {
                record.setLocalPath(path);
                localMusicDao.update(record);
            }
        }
    }

    /**
     * The file's tags, or for a file without them its name read as "artist - title"; as in the
     * system's media index, a missing album is the folder's name and a missing artist "<unknown>".
     */
    private static SDCardMusic read(String path) {
        String name = new File(path).getName();
        name = name.substring(0, name.lastIndexOf('.'));
        int dash = name.indexOf(" - ");
        String artist = dash > 0 ? name.substring(0, dash) : "<unknown>";
        String title = dash > 0 ? name.substring(dash + 3) : name;
        String album = new File(path).getParentFile().getName();
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            title = orElse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE), title);
            artist = orElse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST), artist);
            album = orElse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM), album);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = length == null ? 0 : Long.parseLong(length);
        } catch (RuntimeException e) {
            // A file the retriever cannot read keeps the names from its file name.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        SDCardMusic music = new SDCardMusic();
        music.setMid(path);
        music.setPath(path);
        music.setTitle(title);
        music.setSingerName(artist);
        music.setAlbumName(album);
        music.setDuration(duration);
        music.setDate(new File(path).lastModified());
        return music;
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}

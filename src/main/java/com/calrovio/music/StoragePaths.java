/*
 * Builds fixed absolute paths for the app's files inside an app folder in external storage,
 * evaluated once when the class loads. Constants that end in File.separator are directories ready
 * for a name to be appended. CACHE_IMG, CACHE_MUSIC, IMAGE_DIR and DCIM have no trailing
 * separator, and LOG_FILE names a file.
 */
package com.calrovio.music;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public final static String ROOT =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "AshdMusicPlayer" + File.separator;
    public final static String DOWNLOAD = ROOT + "download" + File.separator;
    /**
     * With external storage at /storage/emulated/0, this is
     * /storage/emulated/0/AshdMusicPlayer/download/music/.
     */
    public final static String MUSIC = DOWNLOAD + "music" + File.separator;
    public final static String APK = DOWNLOAD + "apk" + File.separator;
    public final static String CACHE = ROOT + "cache" + File.separator;
    public final static String CACHE_IMG = CACHE + "img";
    public final static String CACHE_MUSIC = CACHE + "music";
    public final static String LYRIC = ROOT + "lyric" + File.separator;
    public final static String LOG = ROOT + "log" + File.separator;
    public final static String SPLASH = ROOT + "splash" + File.separator;
    public final static String LOG_FILE = LOG + "myLog.txt";
    public final static String IMAGE_DIR =
            Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_PICTURES;
    public final static String IMG = ROOT + "img" + File.separator;
    public final static String CAMERA = IMG + "camera" + File.separator;
    public final static String LUBAN = IMG + "luban" + File.separator;
    /**
     * Uses the public DCIM directory rather than a folder under ROOT.
     */
    public final static String DCIM =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();


    /**
     * 通用的SharedPreferences名称
     */
    public static String sharedPrefsName = "xchuang_spf";
}

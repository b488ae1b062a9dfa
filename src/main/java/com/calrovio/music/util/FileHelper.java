package com.calrovio.music.util;

import com.calrovio.music.StoragePaths;

import java.io.File;

/**
 * The app's folders on the device.
 */
public class FileHelper {

    /** The folder downloaded songs go to, created when missing, ending with a separator. */
    public static String getMusicDirectory() {
        new File(StoragePaths.MUSIC).mkdirs();
        return StoragePaths.MUSIC;
    }
}

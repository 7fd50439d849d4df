package com.dalmelia.user.utils;

import android.os.Environment;

import com.dalmelia.user.root.MyApplication;

import java.io.File;

/**
 * Folders for pictures the app writes (crops and camera shots), under its external files
 * directory, or its internal one when no external storage is mounted.
 */
public class FileUtil {

    /** Folder of cropped images, ending in "/". */
    public static String getImagePath() {
        return dir("image").getAbsolutePath() + File.separator;
    }

    /** Folder of camera shots. */
    public static String getPhotoPath() {
        return dir("photo").getAbsolutePath();
    }

    private static File dir(String name) {
        File base = MyApplication.AppCtx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = MyApplication.AppCtx.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}

/*
 * Measures and empties the app's cache directories. The size is summed by walking each tree
 * recursively and is then shown in the largest unit up to GB. Clearing deletes every entry depth
 * first.
 */
package com.dalmelia.user.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: the internal cache directory and, when mounted, the external one.
 */
public class DataCleanManager {

    /** Total cache size, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what the directory holds; the directory itself stays. */
    private static void deleteDir(File dir) {
        // A null directory or a failed listFiles both end here with nothing deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                // Emptied first because File.delete fails on a directory that still has entries; a
                // failed delete is ignored.
                deleteDir(f);
            }
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file, or a directory that cannot be listed, counts as its own length.
            return file.length();
        }
        long size = 0;
        for (File f : children) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides until the value is below 1024 or the unit is GB; e.g. 1310720 bytes becomes 1280
        // KB and then 1.25 MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Bytes are printed whole, e.g. 512B; larger units get two decimals, rounded half up.
            return (long) size + units[0];
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}

package com.dalmelia.user.views;

import android.content.Intent;
import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.utils.L;

import java.io.File;

/**
 * Downloads and installs a new app version through FileDownloader. fileName names the apk in the
 * app's external download folder; a download is known by the id FileDownloader gives its url and
 * path.
 */
public class DownloadUtils {

    /** Reports progress, failure and completion; the other FileDownloader callbacks do nothing. */
    public abstract static class DownloadListener extends FileDownloadListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    }

    public static void downloadApk(String url, String fileName, DownloadListener listener) {
        FileDownloader.getImpl().create(url).setPath(apkPath(fileName)).setListener(listener).start();
    }

    public static int getID(String url, String fileName) {
        return FileDownloadUtils.generateId(url, apkPath(fileName));
    }

    public static int getMaxProgress(int id) {
        return (int) FileDownloader.getImpl().getTotal(id);
    }

    public static int getProgress(int id) {
        return (int) FileDownloader.getImpl().getSoFar(id);
    }

    public static Intent getInstallAPKIntent(String path) {
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Opens the system installer. It fails (and only logs) where a plain file URI may not leave the
     * app (Android 7+ without a FileProvider in the manifest) or no installer exists.
     */
    public static void installAPK(String path) {
        try {
            MyApplication.AppCtx.startActivity(getInstallAPKIntent(path));
        } catch (RuntimeException e) {
            L.d("DownloadUtils", "cannot open the installer: " + e);
        }
    }

    private static String apkPath(String fileName) {
        File dir = MyApplication.AppCtx.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = MyApplication.AppCtx.getFilesDir();
        }
        return new File(dir, fileName + ".apk").getAbsolutePath();
    }
}

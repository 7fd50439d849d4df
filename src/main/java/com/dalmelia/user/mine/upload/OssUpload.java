package com.dalmelia.user.mine.upload;

import android.os.Handler;
import android.os.Message;

import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cloud object storage (Aliyun OSS) the app uploads pictures to; that service
 * cannot be had here and the app's server has no upload endpoint. The "bucket" is a folder of the
 * app's own files: each picked file is copied there under an object key "folder/random_name".
 * The result goes to the handler as the callers expect: message 2001 with the keys joined by "," in
 * obj once every file is stored, or 2099 when a file cannot be read or stored.
 */
public class OssUpload {
    private static final int SUCCESS = 2001;
    private static final int FAILURE = 2099;
    private final Handler handler;

    public OssUpload(Handler handler) {
        this.handler = handler;
    }

    /** Works on a background thread; the paths are local files. */
    public void uploadImages(final String folder, final List<String> localPaths) {
        final List<String> paths = new ArrayList<>(localPaths);
        new Thread(() -> {
            StringBuilder keys = new StringBuilder();
            try {
                for (String path : paths) {
                    String key = folder + "/" + TextUtil.getRandomString(8) + "_" + new File(path).getName();
                    store(new File(path), new File(new File(MyApplication.AppCtx.getFilesDir(), "oss"), key));
                    keys.append(keys.length() == 0 ? "" : ",").append(key);
                }
                handler.sendMessage(Message.obtain(handler, SUCCESS, keys.toString()));
            } catch (Exception e) {
                L.d("OssUpload", "upload failed: " + e);
                handler.sendMessage(Message.obtain(handler, FAILURE));
            }
        }).start();
    }

    private static void store(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}

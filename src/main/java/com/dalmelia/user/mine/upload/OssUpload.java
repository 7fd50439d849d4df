package com.dalmelia.user.mine.upload;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the picked pictures into the object store (AppConfig.oss_endpoint, bucket AppConfig.oss_bucket)
 * with its Android SDK, each under the key "folder/random_name". The result goes to the handler as
 * the callers expect: message 2001 once every file is stored, with the keys in obj joined by ","
 * and AppConfig.ossImgUrl() (so that base + obj is a whole address for each), or 2099 when a file
 * cannot be read or stored.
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
                OSS oss = new OSSClient(MyApplication.AppCtx, AppConfig.ossEndpoint(),
                        new OSSPlainTextAKSKCredentialProvider(AppConfig.oss_key_id, AppConfig.oss_key_secret));
                for (String path : paths) {
                    String key = folder + "/" + TextUtil.getRandomString(8) + "_" + new File(path).getName();
                    oss.putObject(new PutObjectRequest(AppConfig.oss_bucket, key, path));
                    keys.append(keys.length() == 0 ? "" : "," + AppConfig.ossImgUrl()).append(key);
                }
                handler.sendMessage(Message.obtain(handler, SUCCESS, keys.toString()));
            } catch (Exception e) {
                L.d("OssUpload", "upload failed: " + e);
                handler.sendMessage(Message.obtain(handler, FAILURE));
            }
        }).start();
    }
}

/*
 * onCreate opens the system picker only once, taking multi-select from the caller's extra.
 * onActivityResult collects the returned content URIs and copies each one through copyToFile into
 * the app cache. It then finishes with the paths it collected. The count limit and copy failures
 * are both applied during copying, so the result lists only files that were actually written.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system image picker for PickImageHelper and hands the picked images back as local
 * files: their paths in the "picList" string list, at most EXTRA_COUNT of them. Nothing picked
 * gives RESULT_CANCELED without data.
 */
public class PickImageActivity extends Activity {

    static final String EXTRA_MULTI_SELECT = "multi_select";
    static final String EXTRA_COUNT = "count";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-create the picker is already open.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // CATEGORY_OPENABLE limits the picker to sources whose URIs can be opened as streams,
        // which copyToFile needs.
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Without this extra the picker hands back one image in getData; with it, several can
        // arrive as ClipData.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false));
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the intent, the caller gets a cancel at once instead of
            // waiting for a picker that never opens.
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        // A cancel, or an answer without data, leaves paths empty and falls through to
        // RESULT_CANCELED below.
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            // ClipData is read first, and getData is used only when there is none.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // A missing count means one image. The limit counts copied files, not URIs: with count
            // 2 and three URIs where the first can't be read, the second and third are returned.
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (Uri uri : uris) {
                if (paths.size() >= count) {
                    break;
                }
                // Using paths.size() as the index keeps the names in one batch distinct even when
                // they are made in the same millisecond.
                String path = copyToFile(uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("picList", paths));
        }
        finish();
    }

    /** Copies the picked image into the cache folder; null when it can't be read. */
    private String copyToFile(Uri uri, int index) {
        // An unknown MIME type, or one with no known extension, falls back to the jpg ending.
        String type = getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // The partly written file is removed, so a failed copy leaves nothing behind in the
            // cache.
            file.delete();
            return null;
        }
    }
}

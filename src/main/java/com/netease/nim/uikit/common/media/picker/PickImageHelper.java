package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the NIM UIKit image picker: lets the user pick images with the system picker
 * (PickImageActivity). The caller's onActivityResult gets RESULT_OK and the local file paths of the
 * picked images as the "picList" string list. No cropping is offered here, so crop picks the image
 * as it is.
 */
public class PickImageHelper {

    /**
     * @param multiSelect whether several images may be picked
     * @param count       how many images at most are returned
     */
    public static void pickImage(Activity activity, int requestCode, boolean crop, boolean multiSelect, int count) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(PickImageActivity.EXTRA_MULTI_SELECT, multiSelect);
        intent.putExtra(PickImageActivity.EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}

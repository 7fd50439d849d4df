package com.dalmelia.user.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dalmelia.user.utils.L;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. request() asks for the permissions not yet granted; the outcome goes to the
 * activity's method annotated with the request code: @OnMPermissionGranted when all are granted,
 * otherwise @OnMPermissionNeverAskAgain if one was denied for good ("don't ask again"), else
 * @OnMPermissionDenied. A method carrying both failure annotations is called once.
 */
public class MPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = denied(activity, permissions);
        if (missing.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean neverAskAgain = false;
        boolean allGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        if (allGranted) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (!neverAskAgain || !invoke(activity, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    /** Logs which of the permissions are granted; before is true ahead of the request. */
    public static void printMPermissionResult(boolean before, Activity activity, String[] permissions) {
        for (String p : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            L.d("MPermission", (before ? "before request: " : "after request: ") + p + (granted ? " granted" : " not granted"));
        }
    }

    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    /** Calls the first method of the activity annotated with the kind and code; false if none. */
    private static boolean invoke(Activity activity, Class<? extends Annotation> kind, int requestCode) {
        for (Method m : activity.getClass().getMethods()) {
            Annotation a = m.getAnnotation(kind);
            if (a != null && code(a) == requestCode) {
                try {
                    m.setAccessible(true);
                    m.invoke(activity);
                } catch (Exception e) {
                    L.d("MPermission", "calling " + m.getName() + " failed: " + e);
                }
                return true;
            }
        }
        return false;
    }

    private static int code(Annotation a) {
        if (a instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) a).value();
        } else if (a instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) a).value();
        }
        return ((OnMPermissionNeverAskAgain) a).value();
    }
}

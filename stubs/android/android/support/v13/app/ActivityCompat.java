// Stand-in for android.support.v13.app.ActivityCompat (support-v13), which no registry serves.
// The methods the app calls (checkSelfPermission, requestPermissions) are inherited from
// support-v4's ActivityCompat.
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {
    protected ActivityCompat() {
    }
}

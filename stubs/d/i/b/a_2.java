package d.i.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for the minified name of the Runnable that ActivityCompat posts below API 23: hands on
 * to ActivityCompat.requestPermissions.
 */
public final class a_2 implements Runnable {
    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public a_2(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

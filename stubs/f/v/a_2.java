/* Stand-in for the ad SDK's logger (f.v.a_2): writes to the Android log. */
package f.v;

import android.util.Log;

public class a_2 {

    private static final String TAG = "Ads";

    public static void m1(String message) {
        Log.i(TAG, message);
    }

    public static void v1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

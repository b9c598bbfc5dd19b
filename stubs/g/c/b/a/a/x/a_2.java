/*
 * Stand-in for the ad SDK's interstitial ad (g.c.b.a.a.x.a_2): it loads at once without fetching
 * anything and, when shown, is dismissed at once.
 */
package g.c.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import g.c.b.a.a.e_2;
import g.c.b.a.a.k_2;

public class a_2 {

    private k_2 callback;

    private a_2() {
    }

    /** Loads an interstitial: hands a new one to the load callback straight away. */
    public static void a(Context context, String adUnitId, e_2 adRequest, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: nothing is drawn, so it is dismissed at once. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.a();
        }
    }
}

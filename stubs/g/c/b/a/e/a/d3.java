/* Stand-in for the ad SDK's feature flags (g.c.b.a.e.a.d3): Y2 is one flag; no flag is ever set. */
package g.c.b.a.e.a;

import android.content.Context;

public class d3 {

    public static final d3 Y2 = new d3();

    /** Loads the flags: there are none to load. */
    public static void a(Context context) {
    }
}

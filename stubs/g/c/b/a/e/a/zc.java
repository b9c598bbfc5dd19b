/* Stand-in for the ad SDK's preloader (g.c.b.a.e.a.zc): it preloads nothing. */
package g.c.b.a.e.a;

import android.content.Context;

public class zc {

    public static zc a;

    public zc() {
    }

    public void a(Context context, String appId) {
    }
}

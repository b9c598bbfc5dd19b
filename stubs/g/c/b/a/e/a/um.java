/* Stand-in for the ad SDK's main-thread handler (g.c.b.a.e.a.um). */
package g.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class um {

    public static final Handler a = new Handler(Looper.getMainLooper());
}

/* Stand-in for the ad SDK's banner view class (g.c.b.a.a.h_2): see j_2. */
package g.c.b.a.a;

import android.content.Context;

public class h_2 extends j_2 {

    public h_2(Context context) {
        super(context);
    }
}

/* Stand-in for the ad SDK's banner view (g.c.b.a.a.j_2): a plain, empty FrameLayout that loads no ad. */
package g.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class j_2 extends FrameLayout {

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: this stand-in fetches none. */
    public void a(e_2 adRequest) {
    }
}

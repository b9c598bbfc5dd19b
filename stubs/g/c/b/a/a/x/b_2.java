/* Stand-in for the ad SDK's interstitial load callback (g.c.b.a.a.x.b_2). */
package g.c.b.a.a.x;

import g.c.b.a.a.l_2;

public interface b_2 {

    void a(l_2 loadAdError);

    /** Receives the loaded ad. */
    void b(Object ad);
}

/* Stand-in for the ad SDK's initialization status when no service is there (g.c.b.a.e.a.n1). */
package g.c.b.a.e.a;

import g.c.b.a.a.v.b_2;

public class n1 implements b_2 {

    public n1(p1 manager) {
    }
}

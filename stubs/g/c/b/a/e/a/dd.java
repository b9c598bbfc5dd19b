/* Stand-in for the ad SDK's adapter creator (g.c.b.a.e.a.dd). */
package g.c.b.a.e.a;

public class dd {

    public dd() {
    }
}

/* Stand-in for the ad SDK's object wrapper (g.c.b.a.c.b_2): it wraps nothing this build uses. */
package g.c.b.a.c;

public class b_2 {

    public b_2(Object value) {
    }
}

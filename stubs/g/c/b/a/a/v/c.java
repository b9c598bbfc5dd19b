/* Stand-in for the ad SDK's initialization listener (g.c.b.a.a.v.c). */
package g.c.b.a.a.v;

public interface c {

    void a(b_2 status);
}

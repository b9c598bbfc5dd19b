/* Stand-in for the ad SDK's full-screen ad callback (g.c.b.a.a.k_2). */
package g.c.b.a.a;

public interface k_2 {

    /** The ad was dismissed. */
    void a();

    /** The ad failed to show. */
    void b(a_2 adError);
}

/* Stand-in for the ad SDK's ad error (g.c.b.a.a.a_2): this build fetches and shows no ads. */
package g.c.b.a.a;

public class a_2 {
}

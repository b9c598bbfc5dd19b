/* Stand-in for the ad SDK's load error (g.c.b.a.a.l_2): this build fetches and shows no ads. */
package g.c.b.a.a;

public class l_2 extends a_2 {
}

/* Stand-in for the ad SDK's initialization status (g.c.b.a.a.v.b_2). */
package g.c.b.a.a.v;

public interface b_2 {
}

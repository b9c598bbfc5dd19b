/* Stand-in for the ad SDK's initialization listener binder (g.c.b.a.e.a.o1). */
package g.c.b.a.e.a;

public class o1 {

    public o1(p1 manager) {
    }
}

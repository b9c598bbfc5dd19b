/* Stand-in for the ad SDK's ad size (g.c.b.a.a.f_2): the stand-in banner shows nothing, so no size is kept. */
package g.c.b.a.a;

public class f_2 {

    /** The standard 320x50 banner. */
    public static final f_2 i = new f_2(320, 50);

    public boolean n;

    public f_2(int width, int height) {
    }
}

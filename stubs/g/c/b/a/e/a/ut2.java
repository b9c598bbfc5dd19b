/* Stand-in for the ad SDK's flag reader (g.c.b.a.e.a.ut2): every flag reads as unset. */
package g.c.b.a.e.a;

public class ut2 {

    public static final ut2 a = new ut2();

    public final Flags g = new Flags();

    public static final class Flags {

        public boolean a(d3 flag) {
            return false;
        }
    }
}

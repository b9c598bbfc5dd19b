/*
 * Stand-in for the ad SDK's settings manager (g.c.b.a.e.a.p1), which the Application's start-up
 * block drives. It connects to no service: the service calls do nothing.
 */
package g.c.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;

import g.c.b.a.a.v.b_2;
import g.c.b.a.a.v.c;

public class p1 {

    private static final p1 instance = new p1();

    /** Lock for the start-up block. */
    public final Object c = new Object();

    /** Listeners queued until initialization ends. */
    public final ArrayList<c> b = new ArrayList<>();

    /** Initialization has started. */
    public boolean e;

    /** Initialization has ended. */
    public boolean f_4;

    public final Service d = new Service();

    public final Object g_3 = new Object();

    /** The initialization status. */
    public b_2 h;

    public static p1 a() {
        return instance;
    }

    public b_2 c() {
        return h;
    }

    public void d(Context context) {
    }

    /** The SDK version. */
    public String b() {
        return "stand-in";
    }

    /** The ads service: there is none, so each call does nothing. */
    public static final class Service {

        public void q2(o1 listener) {
        }

        public void h1(dd adapterCreator) {
        }

        public void b() {
        }

        public void i2(String appId, g.c.b.a.c.b_2 wrapper) {
        }
    }
}

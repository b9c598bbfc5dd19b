/* Stand-in for the ad SDK's task that tells a listener initialization has ended (g.c.b.a.e.a.m1). */
package g.c.b.a.e.a;

import g.c.b.a.a.v.c;

public class m1 implements Runnable {

    private final p1 manager;
    private final c listener;

    public m1(p1 manager, c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}

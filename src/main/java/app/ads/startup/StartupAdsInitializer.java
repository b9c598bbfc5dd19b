package app.ads.startup;

import g.c.b.a.a.v.b_2;
import g.c.b.a.a.v.c;

/**
 * Shared listener with no state, so the one instance is reused; the callback does nothing.
 */
public final class StartupAdsInitializer implements c {

    public static final StartupAdsInitializer instance = new StartupAdsInitializer();

    @Override
    public final void a(b_2 status) {
        // Nothing to do once the ads SDK has finished initializing.
    }
}

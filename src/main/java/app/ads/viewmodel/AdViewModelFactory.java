/*
 * Supplies a new AdViewModel on every get call. InstanceHolder keeps one shared factory.
 */
package app.ads.viewmodel;

import javax.inject.Provider;

public final class AdViewModelFactory implements Provider {

    @Override
    public Object get() {
        return new AdViewModel();
    }

    public static final class InstanceHolder {
        public static final AdViewModelFactory INSTANCE = new AdViewModelFactory();
    }

}

package app.di.providers;

import g.d.a.a0;

public final class MoshiConverterProvider implements i.a.a_2 {
    public final NetworkModule module;
    public final i.a.a_2<a0> moshiProvider;

    /**
     * Builds a new converter factory on each call around the Moshi instance from moshiProvider.
     */
    @Override
    public Object get() {
        a0 moshi = moshiProvider.get();
        // Converter factory with null serialization enabled
        m.h0.a.a_2 converterFactory = new m.h0.a.a_2(moshi, false, false, true);
        return converterFactory;
    }

    public MoshiConverterProvider(NetworkModule module, i.a.a_2<a0> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }
}

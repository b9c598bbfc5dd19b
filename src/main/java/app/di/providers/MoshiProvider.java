package app.di.providers;

import g.d.a.a0;

public final class MoshiProvider implements i.a.a_2 {
    public final NetworkModule module;

    @Override
    public Object get() {
        a0.a_2 builder = new a0.a_2();
        g.d.a.d0.a.b_2 adapterFactory = new g.d.a.d0.a.b_2();
        // Inserts at index b and then advances b, so a later insert lands after this factory.
        builder.a.add(builder.b++, adapterFactory);
        a0 moshi = new a0(builder);
        return moshi;
    }

    public MoshiProvider(NetworkModule module) {
        this.module = module;
    }
}

package app.di.providers;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import javax.inject.Provider;

public final class MoshiProvider implements Provider {
    public final NetworkModule module;

    @Override
    public Object get() {
        Moshi.Builder builder = new Moshi.Builder();
        KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
        // Inserts after the factories added so far, so a later add lands after this factory.
        builder.add(adapterFactory);
        Moshi moshi = builder.build();
        return moshi;
    }

    public MoshiProvider(NetworkModule module) {
        this.module = module;
    }
}

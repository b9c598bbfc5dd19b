/*
 * Turns the injected Moshi into a Retrofit converter factory, the type ApiEndpointProvider takes
 * for its Retrofit builder.
 */
package app.di.providers;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class MoshiConverterProvider implements Provider {
    public final NetworkModule module;
    public final Provider<Moshi> moshiProvider;

    @Override
    public Object get() {
        Moshi moshi = moshiProvider.get();
        // Converter factory with null serialization enabled
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi).withNullSerialization();
        return converterFactory;
    }

    public MoshiConverterProvider(NetworkModule module, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }
}

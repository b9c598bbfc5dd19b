/*
 * Builds the ApiEndpoint Retrofit service from an injected OkHttpClient and Moshi converter
 * factory. It resolves the base URL and checks that it ends in a slash, then builds Retrofit over
 * the client and converter. It then checks that ApiEndpoint and every interface it extends,
 * however deep, declare no type parameters, and only then asks Retrofit for the implementation. A
 * bad URL therefore fails before any interface check, and every failure leaves get() as an
 * IllegalArgumentException.
 */
package app.di.providers;

import com.selnetra.app.framework.remote.endpoint.ApiEndpoint;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiEndpointProvider implements Provider {
    public final NetworkModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<MoshiConverterFactory> converterFactoryProvider;

    @Override
    public Object get() {
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        MoshiConverterFactory moshiConverterFactory = converterFactoryProvider.get();
        // The base URL must end in a slash: /api/ ends in an empty segment and passes, while /api
        // ends in "api" and throws. The system property vpnmask.api.url, when set, replaces it.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("vpnmask.api.url", "https://www.service.example/api/"));
        List<String> pathSegments = baseUrl.pathSegments();
        // size() - 1 picks the last segment; HttpUrl always keeps at least one path segment, which
        // is empty for a bare host, so the index is never -1.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // Every call on the endpoint runs through the interceptors this client carries, and the
        // converter factory reads and writes the bodies.
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl).addConverterFactory(moshiConverterFactory).build();
        // The service type and all of its super-interfaces must be non-generic interfaces
        if (!ApiEndpoint.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // A breadth-first walk: the deque starts with ApiEndpoint, and each pass appends the
        // direct super-interfaces of the one just removed. If ApiEndpoint extends A and A extends
        // B, the order checked is ApiEndpoint, A, B.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiEndpoint.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The message names the offending interface and, for a super-interface, the
                // service that pulled it in.
                if (candidate != ApiEndpoint.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiEndpoint.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Each call yields a new proxy, with every method call dispatched through retrofit.
        Object endpoint = retrofit.create(ApiEndpoint.class);
        return (ApiEndpoint) endpoint;
    }

    public ApiEndpointProvider(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
            Provider<MoshiConverterFactory> converterFactoryProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }
}

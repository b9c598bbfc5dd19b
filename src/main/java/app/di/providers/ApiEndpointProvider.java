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

import k.c0;
import k.g0;

import m.b0;

public final class ApiEndpointProvider implements i.a.a_2 {
    public final NetworkModule module;
    public final i.a.a_2<g0> okHttpClientProvider;
    public final i.a.a_2<m.h0.a.a_2> converterFactoryProvider;

    @Override
    public Object get() {
        g0 okHttpClient = okHttpClientProvider.get();
        m.h0.a.a_2 moshiConverterFactory = converterFactoryProvider.get();
        m.x platform = m.x.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        c0.a_2 urlBuilder = new c0.a_2();
        // The base URL must end in a slash: /api/ ends in an empty segment and passes, while /api
        // ends in "api" and throws.
        urlBuilder.d(null, "https://www.service.example/api/");
        c0 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.i;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(moshiConverterFactory);
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        m.i_2 defaultCallAdapterFactory = new m.i_2(callbackExecutor);
        // With platform.b set, m.g_2.a goes ahead of the default factory; otherwise the default
        // factory stands alone.
        allCallAdapterFactories.addAll(platform.b
                ? Arrays.asList(new m.e_2.a_2[]{m.g_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Sized for m.c, the converter factories and m.t: one converter plus both gives 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // m.c always comes first and m.t, when present, last, with the converter factories between
        // them.
        allConverterFactories.add(new m.c());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(m.t.a) : Collections.emptyList());
        m.c0 retrofit = new m.c0(okHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        // The service type and all of its super-interfaces must be non-generic interfaces
        if (!ApiEndpoint.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over ApiEndpoint and every super-interface; the first one declaring
        // type parameters throws, and the message also names ApiEndpoint when the offender is a
        // super-interface.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiEndpoint.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiEndpoint.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiEndpoint.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When retrofit.g is set, each declared method goes to retrofit.b up front; static
        // methods, and default methods when eagerPlatform.b holds, are skipped.
        if (retrofit.g) {
            m.x eagerPlatform = m.x.a;
            for (Method method : ApiEndpoint.class.getDeclaredMethods()) {
                if (!(eagerPlatform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Each call yields a new proxy loaded by ApiEndpoint's class loader, with every method
        // call dispatched to the b0 handler.
        Object endpoint = Proxy.newProxyInstance(ApiEndpoint.class.getClassLoader(), new Class[]{ApiEndpoint.class},
                new b0(retrofit, ApiEndpoint.class));
        return (ApiEndpoint) endpoint;
    }

    public ApiEndpointProvider(NetworkModule module, i.a.a_2<g0> okHttpClientProvider,
            i.a.a_2<m.h0.a.a_2> converterFactoryProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }
}

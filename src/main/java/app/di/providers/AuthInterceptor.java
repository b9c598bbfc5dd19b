package app.di.providers;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import k.b0;
import k.c0;
import k.d0;
import k.i0;
import k.l0;
import k.m0;

/**
 * Adds a basic-auth Authorization header to every outgoing request.
 */
public final class AuthInterceptor implements d0 {
    /**
     * One shared instance is enough because the interceptor keeps no state between calls.
     */
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final m0 a(d0.a_2 chain) {
        Charset charset = StandardCharsets.ISO_8859_1;
        String credentials = k.t.a("Android", "YOUR_API_SECRET", charset);
        k.r0.h.g_2 realChain = (k.r0.h.g_2) chain;
        i0 request = realChain.f;
        // Copies the original request and rebuilds it with the extra header
        new LinkedHashMap<>();
        c0 url = request.b_5;
        String method = request.c_3;
        l0 body = request.e;
        Map tags;
        // Empty tags skip the copy in Z and start from a fresh map.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = b.s.h_2.Z(request.f);
        }
        b0.a_2 headersBuilder = request.d.g();
        headersBuilder.a("Authorization", credentials);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        b0 headers = headersBuilder.c();
        byte[] emptyBytes = k.r0.c.a;
        Map immutableTags;
        // Non-empty tags are copied before being wrapped read-only, so the new request does not
        // share the mutable map.
        if (tags.isEmpty()) {
            immutableTags = b.s.p.f;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.b(new i0(url, method, headers, body, immutableTags));
    }
}

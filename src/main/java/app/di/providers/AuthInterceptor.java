/*
 * OkHttp interceptor that copies each request with an added header and passes the copy down the
 * chain. It holds no state, so the one shared INSTANCE can serve every client.
 */
package app.di.providers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds a basic-auth Authorization header to every outgoing request.
 */
public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Charset charset = StandardCharsets.ISO_8859_1;
        // The value is recomputed on each call: Credentials.basic joins user and password with a
        // colon, encodes them in ISO-8859-1, Base64-encodes the bytes and prefixes the word Basic.
        String credentials = Credentials.basic("Android", "YOUR_API_SECRET", charset);
        Request request = chain.request();
        // Copies the original request and rebuilds it with the extra header
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // add, not set: a request that already has an Authorization header keeps it and gains a
        // second one.
        headersBuilder.add("Authorization", credentials);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        // URL, method and body carry over unchanged; chain.proceed sends the copy to the next
        // interceptor or to the network.
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers).build());
    }
}

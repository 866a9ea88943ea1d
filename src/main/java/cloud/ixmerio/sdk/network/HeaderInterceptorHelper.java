/*
 * Lets an OkHttp interceptor send its request to a given URL and then put one header on the
 * response it gets back.
 */
package cloud.ixmerio.sdk.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptorHelper {

    public static Response proceedWithHeader(Request.Builder builder, HttpUrl httpUrl, Interceptor.Chain chain, String name, String value) throws IOException {

        builder.url(httpUrl);
        // The header goes on a rebuilt copy of the response, not on the outgoing request.
        final Response.Builder build = chain.proceed(builder.build()).newBuilder();
        build.header(name, value);
        return build.build();
    }
}

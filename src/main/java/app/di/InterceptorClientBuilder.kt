package app.di

import com.garlatec.android.AblyApplication
import com.facebook.react.modules.network.CustomClientBuilder
import okhttp3.OkHttpClient

/**
 * Dynamically configures OkHttpClient based on the interceptor registry.
 */
class InterceptorClientBuilder(
    private val application: AblyApplication
) : CustomClientBuilder {
    /**
     * Interceptors are added before the shared configuration runs, so configure receives a builder
     * that already holds them.
     */
    override fun apply(builder: OkHttpClient.Builder) {
        // Add every registered interceptor to the builder
        application.interceptors.forEach { interceptor -> builder.addInterceptor(interceptor) }

        // Apply the shared OkHttp configuration
        OkHttpBuilderConfigurer.configure(builder, application.okHttpProvider)
    }
}

package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreProvider
import app.network.retrofit.RetrofitClientFactory
import network.ApiProvider
import network.RetrofitApiProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Provisions of the singleton graph that take more than one constructor call. AppComponent calls
 * these the way a generated component calls its modules.
 */
object AppModule {
    /**
     * System property holding the root address of the app's backend (scheme, host and port). The
     * program's start and the tests set it; the backend stand-in sets it when it starts.
     */
    const val BACKEND_URL_PROPERTY = "backend.url"

    /** Path of the main API under the backend's root. */
    const val API_END_POINT = "api/v2/"

    @JvmStatic
    fun backendUrl(): String =
        System.getProperty(BACKEND_URL_PROPERTY)?.trimEnd('/')
            ?: throw IllegalStateException("The backend address is a setting: system property $BACKEND_URL_PROPERTY is not set")

    @JvmStatic
    fun provideDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = DataStoreProvider(context))

    /** One client for every Retrofit API of the app, with the app's interceptors in order. */
    @JvmStatic
    fun provideOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    @JvmStatic
    fun provideRetrofit(client: OkHttpClient): Retrofit = createRetrofit(client, true)

    /**
     * The Retrofit of the app module's own APIs (com.garlatec.android.datasource.api): they answer with the app
     * module's classes, which the validating converter of [provideRetrofit] (meant for the feature modules' kept
     * packages) refuses, so its converter doesn't validate; otherwise it is [provideRetrofit]'s.
     */
    @JvmStatic
    fun provideLegacyRetrofit(client: OkHttpClient): Retrofit = createRetrofit(client, false)

    private fun createRetrofit(client: OkHttpClient, validate: Boolean): Retrofit =
        RetrofitClientFactory.createRetrofit(backendUrl(), API_END_POINT, validate)
            // The APIs that answer with RxJava 2 and 3 types (Single, Completable, Observable).
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .client(client)
            .build()

    @JvmStatic
    fun provideApiProvider(retrofit: Retrofit): ApiProvider = RetrofitApiProvider(retrofit)
}

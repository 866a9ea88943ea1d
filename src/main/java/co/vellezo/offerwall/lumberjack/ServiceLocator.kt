package co.vellezo.offerwall.lumberjack

import android.annotation.SuppressLint
import android.content.Context

/**
 * Builds the logger's parts once each, on first use. initialize must run first: it keeps the
 * first application context it is given.
 */
@SuppressLint("StaticFieldLeak")
internal object ServiceLocator {
    lateinit var context: Context
        private set

    val httpClient = lazy(SharedHttpClientProvider)
    val databaseHelper = lazy(LocalStorageFactory)
    val remoteDataSource = lazy(EventApiFactory)
    val localDataSource = lazy(EventRepositoryFactory)
    val parameterLocalDataSource = lazy(DeviceContextFactory)
    val sessionLocalDataSource = lazy(DefaultSourceFactory)
    val repository = lazy(TrackerFactory)

    @Synchronized
    fun initialize(context: Context) {
        if (!this::context.isInitialized) this.context = context.applicationContext
    }
}

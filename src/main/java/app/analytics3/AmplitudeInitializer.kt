package app.analytics3

import android.app.Application
import app.analytics.core.AmplitudeClient
import app.analytics.core.AmplitudeConfiguration
import app.analytics.core.AutocaptureEvent
import app.analytics.core.AutocaptureOptions
import app.analytics.core.SessionInfo
import app.analytics.core.ShutdownHook
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Lazy initializer for the client; it runs once, on first access of the owner's lazy value.
 */
internal class AmplitudeInitializer(private val owner: AmplitudeAnalytics) : () -> AmplitudeClient {
    override fun invoke(): AmplitudeClient = with(owner) {
        val apiKey = resourceProvider.getLocalizedName("com.meltatec.analytics.security.amplitude")
        val autocaptureOptions = AutocaptureOptions()
        AutocaptureConfigurer().invoke(autocaptureOptions)
        val configuration = AmplitudeConfiguration(
            apiKey = apiKey,
            context = context,
            logger = AmplitudeProvider(),
            autocapture = autocaptureOptions.events.toSet()
        )
        // Network and storage IO each get a single-thread executor, so work within each runs one
        // task at a time.
        val amplitudeClient = AmplitudeClient(
            configuration = configuration,
            state = SessionInfo(),
            amplitudeScope = CoroutineScope(SupervisorJob()),
            amplitudeDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher(),
            networkIODispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            storageIODispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        )
        // Hands the client to a JVM shutdown hook when the process exits.
        Runtime.getRuntime().addShutdownHook(ShutdownHook(amplitudeClient))
        if (AutocaptureEvent.APP_LIFECYCLES in configuration.autocapture) {
            (configuration.context as Application).registerActivityLifecycleCallbacks(amplitudeClient.activityLifecycleCallbacks)
        }
        // Replays a user set before the client existed, since setUser skips updates until then.
        currentUser?.let { amplitudeUser ->
            AmplitudeAnalytics.updateUserProperties(amplitudeClient, amplitudeUser)
        }
        // Publishes the current session id, or null when the client has no session state holder.
        mutableState.value = if (amplitudeClient.sessionStateHolder != null) {
            amplitudeClient.sessionState().manager.current().id
        } else {
            null
        }
        return amplitudeClient
    }
}

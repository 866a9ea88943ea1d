package app.analytics3

import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOptionsBuilder
import com.amplitude.android.Configuration

/**
 * Lazy initializer for the client; it runs once, on first access of the owner's lazy value.
 */
internal class AmplitudeInitializer(private val owner: AmplitudeAnalytics) : () -> Amplitude {
    override fun invoke(): Amplitude = with(owner) {
        val apiKey = resourceProvider.getLocalizedName("com.meltatec.analytics.security.amplitude")
        val autocaptureOptions = AutocaptureOptionsBuilder()
        AutocaptureConfigurer().invoke(autocaptureOptions)
        val configuration = Configuration(
            apiKey = apiKey,
            context = context,
            loggerProvider = AmplitudeProvider(),
            autocapture = autocaptureOptions.build()
        )
        // The SDK's constructor gives network and storage IO each a single-thread executor, adds
        // its JVM shutdown hook and registers its activity lifecycle callbacks.
        val amplitudeClient = Amplitude(configuration)
        // Replays a user set before the client existed, since setUser skips updates until then.
        currentUser?.let { amplitudeUser ->
            AmplitudeAnalytics.updateUserProperties(amplitudeClient, amplitudeUser)
        }
        // Publishes the current session id.
        mutableState.value = amplitudeClient.sessionId.toString()
        return amplitudeClient
    }
}

/*
 * Sends analytics events to an Amplitude client that is built lazily on first use, and first
 * mirrors each event to the screen tracker when one is given. A user set before the client exists
 * is kept in currentUser, and the initializer applies it when it builds the client. After that,
 * setUser pushes the user's properties straight to the client. The initializer also publishes the
 * client's session id through state.
 */
package app.analytics3

import analytics3.AbstractTracker
import analytics3.Completion
import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import app.event.EventSource
import analytics.AnalyticsParam as EventSourceKind
import app.config2.ResourceStrings
import app.di.ComponentApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AmplitudeAnalytics(
    internal val context: ComponentApplication,
    internal val screenTracker: Completion?,
    internal val resourceProvider: ResourceStrings,
) : AbstractTracker<AmplitudeUser>() {
    internal var currentUser: AmplitudeUser? = null

    /**
     * AmplitudeInitializer builds the client on the first value access, which happens in
     * sendEvent; setUser checks isInitialized and never forces a build.
     */
    private val amplitude: Lazy<Amplitude> = lazy(AmplitudeInitializer(this))

    /**
     * Masks the incoming flags before they reach the screen tracker: flags 5 and 4 gives 4, while
     * flags 3 gives 0.
     */
    override val channelFlags: Int = 4

    internal val mutableState: MutableStateFlow<String?> = MutableStateFlow(null)

    internal val state: StateFlow<String?> = mutableState.asStateFlow()

    override fun sendEvent(
        actualEvent: String,
        screen: String?,
        params: Map<String, Any?>,
        ablyOnlyLogParams: Map<String, Any?>,
        flags: Int,
        eventSource: EventSource,
    ) {
        // A missing SCREEN param becomes the text "null" through toString, and a null screen falls
        // back to the event name.
        screenTracker?.let { Completion.CompletionHelper.completeAfterDelay(it,
            flags and this.channelFlags,
            params[EventSourceKind.ProductParamKey.SCREEN.name].toString(),
            actualEvent,
            screen ?: actualEvent,
            params,
            ablyOnlyLogParams, 0
        ) }
        amplitude.value.track(actualEvent, params)
    }

    override fun setUser(user: AmplitudeUser) {
        currentUser = user
        // If the client does not exist yet, the initializer applies currentUser when it is built.
        if (amplitude.isInitialized()) {
            updateUserProperties(amplitude.value, user)
        }
    }

    override fun reset() {
    }

    internal companion object {
        internal fun updateUserProperties(client: Amplitude, user: AmplitudeUser) {
            with(client) {
                val userId = user.sno
                setUserId(userId)
                val multivalueArray: MutableMap<String, List<*>> = mutableMapOf()
                // Lists: the first element is set now, the remaining ones are appended afterwards.
                val userProperties = Identify()
                user.userProperty.forEach { (key, value) ->
                    when (value) {
                        is List<*> -> {
                            value.firstOrNull()?.let { first ->
                                userProperties.set(key, listOf(first))
                                multivalueArray[key] = value.drop(1)
                            }
                        }
                        null -> Unit
                        else -> {
                            userProperties.set(key, value)
                        }
                    }
                }
                identify(userProperties)
                val multiValueProperties = Identify()
                // The appends go out in a second identify after the set. For example, tags [a, b,
                // c] is sent as set [a], then append [b, c]; an empty list is skipped entirely.
                multivalueArray.forEach { (key, value) ->
                    @Suppress("UNCHECKED_CAST") multiValueProperties.append(key, value as List<Any>)
                }
                identify(multiValueProperties)
            }
        }
    }
}
